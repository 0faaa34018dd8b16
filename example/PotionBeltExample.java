// The host's part of the start: loads the mod into the stand-in as a single-player game does
// (client and integrated server in one process) and prints what the mod registered.

import com.renrizo.potionbelt.PotionBelt;
import com.renrizo.potionbelt.registry.ModTabs;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Loads the mod the way a single-player game does and prints what it registered; it only reads and
 * prints.
 */
public final class PotionBeltExample {
    public static void main(String[] args) {
        // Loading with Dist.CLIENT sets up the client-only parts (key mappings, GUI layers) as
        // well as the server parts.
        ModContainer mod = ModLoader.load(PotionBelt.class, Dist.CLIENT);
        Minecraft client = Minecraft.getInstance();
        System.out.println("Loaded mod " + mod.modId + " (client and server side)");
        show("items", Registries.ITEM);
        show("blocks", Registries.BLOCK);
        show("data components", Registries.DATA_COMPONENT_TYPE);
        show("menus", Registries.MENU);
        show("creative tabs", Registries.CREATIVE_MODE_TAB);
        // Each displayed stack of the mod's tab becomes its item id, so the printed list keeps the
        // tab's order.
        System.out.println("creative tab contents: " + ModTabs.MAIN.get().getDisplayItems().stream().map(stack -> BuiltInRegistries.ITEM.getKey(stack.getItem())).toList());
        System.out.println("key mappings: " + client.keyMappings.stream().map(key -> key.getName() + "=" + key.getTranslatedKeyMessage().getString()).toList());
        System.out.println("GUI layers: " + client.layers.stream().map(layer -> layer.getKey()).toList());
        System.out.println("payloads to the server: " + RegisterPayloadHandlersEvent.SERVERBOUND.keySet());
        show("loot modifier codecs", NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        // This counts the modifiers the server loaded, while the codec list just above only shows
        // what was registered.
        System.out.println("global loot modifiers loaded: " + ModLoader.server.lootModifiers.size());
        System.out.println("configs: " + mod.configs.keySet());
        System.out.println("event subscribers: " + ModLoader.subscribers.stream().map(Class::getName).toList());
    }

    /**
     * Prints the ids in the given registry whose namespace is potionbelt, so entries from the base
     * game are left out; a registry the mod added nothing to prints an empty list.
     */
    private static void show(String what, ResourceKey<? extends Registry<?>> registry) {
        List<String> ids = Registry.of(registry).byId.keySet().stream().filter(id -> id.getNamespace().equals("potionbelt")).map(Object::toString).toList();
        System.out.println(what + ": " + ids);
    }
}
