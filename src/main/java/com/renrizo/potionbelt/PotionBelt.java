/*
 * Builds the mod when the loader constructs it with the mod event bus and container. Each registry
 * holder's entries are hooked onto the bus, the common and client config specs are registered with
 * the container, and a listener is added for payload registration. Nothing is registered during
 * construction itself; each step only arranges work for when the bus later fires its events.
 */
package com.renrizo.potionbelt;

import com.renrizo.potionbelt.config.ClientConfig;
import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.network.ModPayloads;
import com.renrizo.potionbelt.registry.ModBlocks;
import com.renrizo.potionbelt.registry.ModDataComponents;
import com.renrizo.potionbelt.registry.ModItems;
import com.renrizo.potionbelt.registry.ModLootModifiers;
import com.renrizo.potionbelt.registry.ModMenus;
import com.renrizo.potionbelt.registry.ModTabs;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * The mod's entry point: registers its registries, configs and payloads on the mod bus.
 */
@Mod("potionbelt")
public final class PotionBelt {
    /**
     * Both arguments come from the loader: modBus is the bus every register call and the listener
     * attach to, and container is where the config specs are stored.
     */
    public PotionBelt(IEventBus modBus, ModContainer container) {
        ModBlocks.BLOCKS.register(modBus);
        ModBlocks.BLOCK_ITEMS.register(modBus);
        ModItems.ITEMS.register(modBus);
        ModDataComponents.COMPONENTS.register(modBus);
        ModMenus.MENUS.register(modBus);
        ModTabs.TABS.register(modBus);
        ModLootModifiers.SERIALIZERS.register(modBus);
        container.registerConfig(ModConfig.Type.COMMON, CommonConfig.SPEC);
        container.registerConfig(ModConfig.Type.CLIENT, ClientConfig.SPEC);
        // ModPayloads::register is only added as a listener here, so it runs when the bus posts
        // the payload registration event rather than now.
        modBus.addListener(ModPayloads::register);
    }
}
