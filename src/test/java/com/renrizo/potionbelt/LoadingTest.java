/*
 * Checks that constructing the mod registered each of its objects under the potionbelt namespace.
 * The creative tab must list the three belts and then the bench item, and the container must hold
 * the common and client config specs.
 */
package com.renrizo.potionbelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.renrizo.potionbelt.config.ClientConfig;
import com.renrizo.potionbelt.config.CommonConfig;
import com.renrizo.potionbelt.loot.MagicGulpLootModifier;
import com.renrizo.potionbelt.registry.ModBlocks;
import com.renrizo.potionbelt.registry.ModDataComponents;
import com.renrizo.potionbelt.registry.ModMenus;
import com.renrizo.potionbelt.registry.ModTabs;
import java.util.List;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * Builds an id in the mod's namespace from a path.
     */
    private static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath("potionbelt", path);
    }

    @Test
    void theModClassRegistersEverything() {
        TestGame.load();
        var items = Registry.of(Registries.ITEM);
        List<String> belts = List.of("alchemists_belt", "master_alchemists_belt", "grandmaster_alchemists_belt", "advanced_alchemy_bench");
        // The lists are compared in order, so the tab's entry order is part of the test.
        assertEquals(belts.stream().map(path -> items.get(id(path))).toList(),
                ModTabs.MAIN.get().getDisplayItems().stream().map(stack -> stack.getItem()).toList());
        assertSame(ModBlocks.ADVANCED_ALCHEMY_BENCH.get(), Registry.of(Registries.BLOCK).get(id("advanced_alchemy_bench")));
        assertSame(ModMenus.ADVANCED_ALCHEMY_BENCH.get(), Registry.of(Registries.MENU).get(id("advanced_alchemy_bench")));
        assertSame(ModDataComponents.BELT_CONTENTS.get(), Registry.of(Registries.DATA_COMPONENT_TYPE).get(id("belt_contents")));
        // The loot modifier codec is registered under the id magic_gulp.
        assertSame(MagicGulpLootModifier.CODEC, Registry.of(NeoForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS).get(id("magic_gulp")));
        assertSame(CommonConfig.SPEC, ModLoader.container.configs.get(ModConfig.Type.COMMON));
        assertSame(ClientConfig.SPEC, ModLoader.container.configs.get(ModConfig.Type.CLIENT));
    }
}
