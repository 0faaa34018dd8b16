// Stand-in for NeoForge's mod loader: builds the mod bus, constructs the @Mod class, registers its
// @EventBusSubscriber classes, posts the registration events and loads the data on the classpath.
package net.neoforged.fml;

import java.net.URL;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import com.google.gson.*;
import com.mojang.serialization.MapCodec;
import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.common.loot.IGlobalLootModifier;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.*;

public final class ModLoader {
    public static final Map<String, String> LANG = new HashMap<>();
    public static final List<Class<?>> classes = new ArrayList<>();
    public static final List<Class<?>> subscribers = new ArrayList<>();
    private static final Map<String, Map<ResourceLocation, JsonElement>> DATA = new HashMap<>();
    public static ModContainer container;
    public static MinecraftServer server;

    public static synchronized ModContainer load(Class<?> modClass, Dist dist) {
        if (container != null) return container;
        try {
            IEventBus modBus = BusBuilder.builder().build();
            container = new ModContainer(modClass.getAnnotation(Mod.class).value());
            server = new MinecraftServer();
            data("assets", "lang").values().forEach(file -> file.getAsJsonObject().entrySet().forEach(entry -> LANG.put(entry.getKey(), entry.getValue().getAsString())));
            Path root = Path.of(modClass.getProtectionDomain().getCodeSource().getLocation().toURI());
            try (Stream<Path> files = Files.walk(root.resolve(modClass.getPackageName().replace('.', '/')))) {
                for (Path file : (Iterable<Path>) files::iterator) {
                    String name = root.relativize(file).toString().replace('/', '.');
                    if (name.endsWith(".class")) classes.add(Class.forName(name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
                }
            }
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                // The modid element is never checked, so a subscriber class of any mod is
                // registered.
                if (subscriber == null || !Arrays.asList(subscriber.value()).contains(dist)) continue;
                (subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(type);
                subscribers.add(type);
            }
            // Only these six registries get a RegisterEvent, in this fixed order; NeoForge posts
            // one for every registry.
            for (var key : List.of(Registries.DATA_COMPONENT_TYPE, Registries.BLOCK, Registries.ITEM, Registries.MENU, Registries.CREATIVE_MODE_TAB, NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
                modBus.post(new DeferredRegister.RegisterEvent(key));
            }
            modBus.post(new RegisterPayloadHandlersEvent());
            if (dist == Dist.CLIENT) {
                Minecraft minecraft = Minecraft.getInstance();
                modBus.post(new RegisterKeyMappingsEvent(minecraft.keyMappings));
                modBus.post(new RegisterMenuScreensEvent(minecraft.screens));
                modBus.post(new RegisterGuiLayersEvent(minecraft.layers));
            }
            loadWorldData();
            return container;
        } catch (Exception e) {
            throw new IllegalStateException("Loading " + modClass.getName() + " failed", e);
        }
    }

    private static void loadWorldData() {
        data("data", "enchantment").forEach((id, file) -> {
            JsonObject json = file.getAsJsonObject();
            List<EquipmentSlot> slots = new ArrayList<>();
            json.getAsJsonArray("slots").forEach(slot -> slots.add(EquipmentSlot.valueOf(slot.getAsString().toUpperCase(Locale.ROOT))));
            String description = json.getAsJsonObject("description").get("translate").getAsString();
            // Only description, max_level and slots are read; any other field of the enchantment
            // JSON is ignored.
            Registry.of(Registries.ENCHANTMENT).register(id, new Enchantment(description, json.get("max_level").getAsInt(), slots));
        });
        Map<ResourceLocation, JsonElement> modifiers = data("data", "loot_modifiers");
        JsonElement global = modifiers.get(ResourceLocation.fromNamespaceAndPath("neoforge", "global_loot_modifiers"));
        if (global == null) return;
        for (JsonElement entry : global.getAsJsonObject().getAsJsonArray("entries")) {
            JsonObject json = modifiers.get(ResourceLocation.parse(entry.getAsString())).getAsJsonObject();
            MapCodec<? extends IGlobalLootModifier> codec = Registry.of(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(ResourceLocation.parse(json.get("type").getAsString()));
            server.lootModifiers.add(codec.decode(json));
        }
    }

    // Every JSON file under {root}/{namespace}/{dir} on the classpath; a tag given by several roots lists all their values.
    public static Map<ResourceLocation, JsonElement> data(String root, String dir) {
        return DATA.computeIfAbsent(root + "/" + dir, key -> {
            Map<ResourceLocation, JsonElement> files = new LinkedHashMap<>();
            try {
                for (URL url : Collections.list(ModLoader.class.getClassLoader().getResources(root))) {
                    Path base = Path.of(url.toURI());
                    try (Stream<Path> found = Files.walk(base)) {
                        for (Path file : (Iterable<Path>) found::iterator) {
                            String path = base.relativize(file).toString(), namespace = path.substring(0, Math.max(0, path.indexOf('/')));
                            if (!path.endsWith(".json") || !path.startsWith(namespace + "/" + dir + "/")) continue;
                            ResourceLocation id = ResourceLocation.fromNamespaceAndPath(namespace, path.substring(namespace.length() + dir.length() + 2, path.length() - 5));
                            files.merge(id, JsonParser.parseString(Files.readString(file)), (old, added) -> {
                                // The replace field is not read, so values from every root are
                                // appended; in Minecraft a tag file with replace set to true
                                // discards earlier entries.
                                old.getAsJsonObject().getAsJsonArray("values").addAll(added.getAsJsonObject().getAsJsonArray("values"));
                                return old;
                            });
                        }
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return files;
        });
    }

    public static boolean inTag(ResourceLocation tag, ResourceLocation id) {
        JsonElement file = data("data", "tags/item").get(tag);
        if (file == null) return false;
        for (JsonElement value : file.getAsJsonObject().getAsJsonArray("values")) {
            String entry = value.getAsString();
            if (entry.startsWith("#") ? inTag(ResourceLocation.parse(entry.substring(1)), id) : ResourceLocation.parse(entry).equals(id)) return true;
        }
        return false;
    }
}
