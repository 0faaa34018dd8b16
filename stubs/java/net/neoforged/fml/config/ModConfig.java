// Stand-in for NeoForge's mod loader.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type { COMMON, CLIENT }
}
