// Stand-in for Minecraft: an item, a count and data components.
package net.minecraft.world.item;

import java.util.*;
import com.google.gson.*;
import com.mojang.serialization.Codec;
import net.minecraft.core.*;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.*;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.*;
import net.minecraft.world.level.Level;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);
    public static final Codec<ItemStack> OPTIONAL_CODEC = Codec.of(ItemStack::toJson, ItemStack::fromJson);
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> OPTIONAL_STREAM_CODEC = StreamCodec.of(ItemStack::write, ItemStack::read);
    private static final Registry<DataComponentType<?>> COMPONENTS = Registry.of(Registries.DATA_COMPONENT_TYPE);
    private final Item item;
    private int count;
    private final Map<DataComponentType<?>, Object> components;

    public ItemStack(Item item) { this(item, 1); }

    public ItemStack(Item item, int count) { this(item, count, new LinkedHashMap<>()); }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    // Read from the item in this stub; Minecraft reads the stack's max-stack-size component, so a
    // per-stack override has no effect here.
    public int getMaxStackSize() { return item.maxStackSize; }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) { return isEmpty() ? EMPTY : new ItemStack(item, count, new LinkedHashMap<>(components)); }

    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        shrink(part.getCount());
        return part;
    }

    public boolean is(Item item) { return getItem() == item; }

    public boolean is(TagKey<Item> tag) { return ModLoader.inTag(tag.location(), BuiltInRegistries.ITEM.getKey(getItem())); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return a.getItem() == b.getItem() && (a.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) { return a.getCount() == b.getCount() && isSameItemSameComponents(a, b); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) { return (T) components.getOrDefault(type, fallback); }

    public <T> T set(DataComponentType<? super T> type, T value) { return (T) components.put(type, value); }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        var type = is(Items.ENCHANTED_BOOK) ? EnchantmentHelper.STORED_ENCHANTMENTS : EnchantmentHelper.ENCHANTMENTS;
        Map<Holder<Enchantment>, Integer> levels = new LinkedHashMap<>(getOrDefault(type, ItemEnchantments.EMPTY).levels());
        // This stub overwrites any existing level, even with 0; Minecraft's enchant keeps the
        // higher of the old and new levels and ignores levels below 1.
        levels.put(enchantment, level);
        set(type, new ItemEnchantments(levels));
    }

    // This stub ignores any custom or item name component, which Minecraft's getHoverName checks
    // first.
    public Component getHoverName() { return Component.translatable(item.getDescriptionId()); }

    public int getUseDuration(LivingEntity entity) { return item.getUseDuration(this, entity); }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return item.finishUsingItem(this, level, entity); }

    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        // This stub adds only the name, enchantment lines and the item's own text before the
        // event; Minecraft also adds lore, attribute and advanced lines.
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        EnchantmentHelper.getEnchantmentsForCrafting(this).levels().forEach((enchantment, level) -> lines.add(Enchantment.getFullname(enchantment, level)));
        item.appendHoverText(this, context, lines, flag);
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(this, lines));
        return lines;
    }

    private static JsonElement toJson(ItemStack stack) {
        JsonObject json = new JsonObject();
        if (stack.isEmpty()) return json;
        json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
        json.addProperty("count", stack.count);
        JsonObject saved = new JsonObject();
        stack.components.forEach((type, value) -> {
            if (type.codec != null) saved.add(COMPONENTS.getKey(type).toString(), ((Codec) type.codec).encode(value));
        });
        json.add("components", saved);
        return json;
    }

    private static ItemStack fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        if (!json.has("id")) return EMPTY;
        // Here count and components must both be present; Minecraft's codec defaults the count to
        // one and the components to none.
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(json.get("id").getAsString())), json.get("count").getAsInt());
        json.getAsJsonObject("components").entrySet().forEach(entry -> {
            DataComponentType type = COMPONENTS.get(ResourceLocation.parse(entry.getKey()));
            stack.components.put(type, type.codec.decode(entry.getValue()));
        });
        return stack;
    }

    private static void write(RegistryFriendlyByteBuf buf, ItemStack stack) {
        buf.writeInt(stack.getCount());
        if (stack.isEmpty()) return;
        buf.writeUtf(BuiltInRegistries.ITEM.getKey(stack.item).toString());
        List<DataComponentType> synced = new ArrayList<>();
        stack.components.keySet().forEach(type -> {
            if (type.streamCodec != null) synced.add(type);
        });
        buf.writeInt(synced.size());
        for (DataComponentType type : synced) {
            buf.writeUtf(COMPONENTS.getKey(type).toString());
            ((StreamCodec) type.streamCodec).encode(buf, stack.components.get(type));
        }
    }

    private static ItemStack read(RegistryFriendlyByteBuf buf) {
        int count = buf.readInt();
        if (count <= 0) return EMPTY;
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(buf.readUtf())), count);
        for (int i = buf.readInt(); i > 0; i--) {
            DataComponentType type = COMPONENTS.get(ResourceLocation.parse(buf.readUtf()));
            stack.components.put(type, type.streamCodec.decode(buf));
        }
        return stack;
    }
}
