// Stand-in for Minecraft.
package net.minecraft.world.level.block.state.properties;

public record DirectionProperty(String name) {
}
