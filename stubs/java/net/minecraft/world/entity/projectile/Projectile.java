// Stand-in for Minecraft's Projectile: keeps owner and motion, and does not fly.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Motion is stored here, but no flight or hit code is given.
 */
public abstract class Projectile extends Entity {
    private final Entity owner;

    protected Projectile(Level level, Entity owner) {
        super(EntityType.PROJECTILE, level);
        this.owner = owner;
        setPos(owner.getX(), owner.getY(), owner.getZ());
    }

    public Entity getOwner() { return owner; }

    public void shootFromRotation(Entity shooter, float xRot, float yRot, float zOffset, float velocity, float inaccuracy) {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(yRot);
        Vec3 direction = new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(Math.toRadians(xRot + zOffset)), Math.cos(yaw) * Math.cos(pitch));
        // Inaccuracy is ignored and the shooter's own motion is not added, unlike Minecraft.
        setDeltaMovement(direction.normalize().scale(velocity));
    }
}
