// Stand-in for Minecraft's AbstractHurtingProjectile: keeps owner and motion, and does not fly.
package net.minecraft.world.entity.projectile.hurtingprojectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractHurtingProjectile extends Projectile {
    protected AbstractHurtingProjectile(Level level, LivingEntity owner, Vec3 movement) {
        super(level, owner);
        setDeltaMovement(movement);
    }
}
