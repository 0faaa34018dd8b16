// Stand-in for Minecraft: health, the last attacker, equipment and recorded swings.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private float health = 20.0F;
    private LivingEntity lastHurtByMob;
    public int swings;

    protected LivingEntity(Level level) { super(level); }

    public abstract ItemStack getItemBySlot(EquipmentSlot slot);

    public abstract void setItemSlot(EquipmentSlot slot, ItemStack stack);

    public boolean isAlive() { return health > 0; }

    public void setHealth(float health) { this.health = health; }

    public LivingEntity getLastHurtByMob() { return lastHurtByMob; }

    public void setLastHurtByMob(LivingEntity attacker) { lastHurtByMob = attacker; }

    /**
     * This stub only counts calls; Minecraft's swing starts the arm animation and, on a server,
     * tells the clients tracking the entity.
     */
    public void swing(InteractionHand hand, boolean updateSelf) { swings++; }
}
