/*
 * Wires up the client side of the belt. Mod-bus handlers register the five use-slot key mappings,
 * the bench screen and a HUD layer drawn above the hotbar. Game-bus handlers turn key presses into
 * server packets and add a description line to the tooltips of items that carry Magic Gulp. Key
 * presses never act locally: each one is sent as a UseBeltPotionPayload carrying the slot index.
 */
package com.renrizo.potionbelt.client;

import com.renrizo.potionbelt.client.screen.AdvancedAlchemyBenchScreen;
import com.renrizo.potionbelt.network.UseBeltPotionPayload;
import com.renrizo.potionbelt.registry.ModEnchantments;
import com.renrizo.potionbelt.registry.ModMenus;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.gui.VanillaGuiLayers;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.network.PacketDistributor;

public final class ClientEvents {
    @EventBusSubscriber(modid = "potionbelt", value = Dist.CLIENT, bus = EventBusSubscriber.Bus.MOD)
    public static final class ModBus {
        @SubscribeEvent
        public static void keys(RegisterKeyMappingsEvent event) {
            for (KeyMapping key : ModKeyMappings.USE_SLOT) {
                event.register(key);
            }
        }

        @SubscribeEvent
        public static void screens(RegisterMenuScreensEvent event) {
            event.register(ModMenus.ADVANCED_ALCHEMY_BENCH.get(), AdvancedAlchemyBenchScreen::new);
        }

        @SubscribeEvent
        public static void guiLayers(RegisterGuiLayersEvent event) {
            event.registerAbove(VanillaGuiLayers.HOTBAR,
                    ResourceLocation.fromNamespaceAndPath("potionbelt", "potion_slots"),
                    PotionBeltHud::render);
        }
    }

    @EventBusSubscriber(modid = "potionbelt", value = Dist.CLIENT)
    public static final class GameBus {
        @SubscribeEvent
        public static void tick(ClientTickEvent.Post event) {
            // The bound of 5 matches the length of ModKeyMappings.USE_SLOT.
            for (int i = 0; i < 5; i++) {
                // Draining consumeClick in a loop sends one packet per press, so two presses that
                // land in the same tick both reach the server.
                while (ModKeyMappings.USE_SLOT[i].consumeClick()) {
                    PacketDistributor.sendToServer(new UseBeltPotionPayload(i));
                }
            }
        }

        @SubscribeEvent
        public static void tooltip(ItemTooltipEvent event) {
            Minecraft minecraft = Minecraft.getInstance();
            // Tooltips can be built while no world is loaded, and the registry lookups below need
            // one.
            if (minecraft.level == null) {
                return;
            }
            var magicGulp = ModEnchantments.magicGulp(minecraft.level.registryAccess());
            int level = ModEnchantments.magicGulpLevel(minecraft.level.registryAccess(), event.getItemStack());
            // A level of zero or below means the item has no Magic Gulp, so it gets no extra line.
            if (level <= 0) {
                return;
            }
            // The enchantment line is found by its rendered text, so this must produce the same
            // string the tooltip already shows for this level.
            String enchantmentName = Enchantment.getFullname(magicGulp, level).getString();
            // Insert the description right after the enchantment line, or at the end if it is absent.
            int index = event.getToolTip().size();
            for (int i = 0; i < event.getToolTip().size(); i++) {
                if (event.getToolTip().get(i).getString().equals(enchantmentName)) {
                    index = i + 1;
                    break;
                }
            }
            // The translation key ends in the level, so a level 2 item gets the description.2
            // text.
            event.getToolTip().add(index, Component.translatable("enchantment.potionbelt.magic_gulp.description." + level)
                    .withStyle(ChatFormatting.DARK_GRAY));
        }
    }

    private ClientEvents() {
    }
}
