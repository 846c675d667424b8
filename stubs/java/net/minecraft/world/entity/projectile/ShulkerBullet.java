// Stand-in for Minecraft's ShulkerBullet: keeps owner and target, and does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.core.Direction;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class ShulkerBullet extends Projectile {
    private final Entity target;

    /**
     * The axis is ignored here; Minecraft picks the first move from it.
     */
    public ShulkerBullet(Level level, LivingEntity owner, Entity target, Direction.Axis axis) {
        super(level, owner);
        this.target = target;
    }

    public Entity getTarget() { return target; }
}
