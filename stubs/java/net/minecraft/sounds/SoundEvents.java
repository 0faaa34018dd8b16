// Stand-in for Minecraft.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent GENERIC_DRINK = new SoundEvent("entity.generic.drink");
    public static final SoundEvent SPLASH_POTION_THROW = new SoundEvent("entity.splash_potion.throw");
    public static final SoundEvent LINGERING_POTION_THROW = new SoundEvent("entity.lingering_potion.throw");

    public record SoundEvent(String location) {
    }
}
