// Stand-in for Curios: a player gets the slots that data/*/curios/entities gives players.
package top.theillusivec4.curios.api;

import java.util.*;
import java.util.function.Predicate;
import com.google.gson.*;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

public final class CuriosApi {
    private static final Map<LivingEntity, Inventory> INVENTORIES = new WeakHashMap<>();

    public static Optional<Inventory> getCuriosInventory(LivingEntity entity) {
        // Only players get an inventory here, while Curios gives one to any entity type its slot
        // data names.
        if (!(entity instanceof Player)) return Optional.empty();
        return Optional.of(INVENTORIES.computeIfAbsent(entity, player -> new Inventory()));
    }

    public static final class Inventory {
        private final Map<String, ItemStack[]> curios = new LinkedHashMap<>();

        private Inventory() {
            for (JsonElement file : ModLoader.data("data", "curios/entities").values()) {
                if (!file.getAsJsonObject().getAsJsonArray("entities").contains(new JsonPrimitive("player"))) continue;
                // Each slot holds just one stack, whatever size the Curios slot data would give
                // it.
                file.getAsJsonObject().getAsJsonArray("slots").forEach(slot -> curios.put(slot.getAsString(), new ItemStack[] {ItemStack.EMPTY}));
            }
        }

        public Optional<SlotResult> findFirstCurio(Predicate<ItemStack> filter) {
            for (Map.Entry<String, ItemStack[]> slot : curios.entrySet()) {
                for (ItemStack stack : slot.getValue()) {
                    if (filter.test(stack)) return Optional.of(new SlotResult(slot.getKey(), stack));
                }
            }
            return Optional.empty();
        }

        public boolean setEquippedCurio(String identifier, int index, ItemStack stack) {
            ItemStack[] stacks = curios.get(identifier);
            if (stacks == null || !stack.isEmpty() && !stack.is(TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("curios", identifier)))) return false;
            stacks[index] = stack;
            return true;
        }
    }
}
