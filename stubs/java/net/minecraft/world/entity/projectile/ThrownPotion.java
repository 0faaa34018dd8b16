// Stand-in for Minecraft: a thrown potion keeps its item; it does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownPotion extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ThrownPotion(Level level, LivingEntity shooter) {
        super(level);
        setPos(shooter.getX(), shooter.getY() + 1.5, shooter.getZ());
    }

    public void setItem(ItemStack item) { this.item = item; }

    public ItemStack getItem() { return item; }

    /**
     * Does nothing in this stub; Minecraft's version sets the motion from the angles, speed and
     * inaccuracy.
     */
    public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
    }
}
