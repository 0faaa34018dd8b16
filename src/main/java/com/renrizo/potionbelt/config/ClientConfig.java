/*
 * Declares the client-side settings for the belt HUD (visibility, screen side, scale, key names,
 * empty slots) and a local particle count, all registered in one static block and built into SPEC.
 */
package com.renrizo.potionbelt.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class ClientConfig {
    public static final ModConfigSpec SPEC;

    public static final ModConfigSpec.BooleanValue SHOW_HUD;
    public static final ModConfigSpec.BooleanValue SHOW_KEYS;
    public static final ModConfigSpec.BooleanValue SHOW_EMPTY;
    public static final ModConfigSpec.EnumValue<HudSide> HUD_SIDE;
    public static final ModConfigSpec.DoubleValue HUD_SCALE;
    public static final ModConfigSpec.IntValue LOCAL_PARTICLES;

    static {
        var b = new ModConfigSpec.Builder();
        SHOW_HUD = b.define("showHud", true);
        HUD_SIDE = b.defineEnum("hudSide", HudSide.LEFT);
        // Scale is bounded to 0.5 through 2.0 with a default of 1.0; localParticles below is
        // likewise bounded to 0 through 20, default 3.
        HUD_SCALE = b.defineInRange("hudScale", 1.0D, 0.5D, 2.0D);
        SHOW_KEYS = b.define("showKeyNames", true);
        SHOW_EMPTY = b.define("showEmptySlots", true);
        LOCAL_PARTICLES = b.defineInRange("localParticles", 3, 0, 20);
        SPEC = b.build();
    }

    private ClientConfig() {
    }

    public enum HudSide {
        LEFT,
        RIGHT
    }
}
