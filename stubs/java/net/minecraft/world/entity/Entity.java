// Stand-in for Minecraft.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.world.level.Level;

public class Entity {
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private final Random random = new Random();
    private double x, y, z;
    private float xRot, yRot;
    private boolean sprinting;

    public Entity(Level level) { this.level = level; }

    public Level level() { return level; }

    public UUID getUUID() { return uuid; }

    public Random getRandom() { return random; }

    public RegistryAccess registryAccess() { return level.registryAccess(); }

    /**
     * Always true in this stub; Minecraft's Entity stops being alive once it is removed.
     */
    public boolean isAlive() { return true; }

    public boolean isSprinting() { return sprinting; }

    public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getX() { return x; }

    public double getY() { return y; }

    public double getZ() { return z; }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public BlockPos blockPosition() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }
}
