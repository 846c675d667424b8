// Stand-in for Minecraft's Mob: a target and the attack check, without AI.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) { super(type, level); }

    public LivingEntity getTarget() { return target; }
    public void setTarget(LivingEntity target) { this.target = target; }
    public boolean canAttack(LivingEntity target) { return target.isAlive() && !target.isInvulnerable(); }
    /**
     * Ignored here; Minecraft stores the no-AI flag.
     */
    public void setNoAi(boolean noAi) { }
}
