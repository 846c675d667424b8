// Stand-in for Minecraft's Entity: id, position, box, motion, look, name and tags.
package net.minecraft.world.entity;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private final Level level;
    private final Set<String> tags = new HashSet<>();
    private int id = ENTITY_COUNTER.incrementAndGet();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot, xRot;
    private boolean onGround, removed, invisible, glowing, invulnerable, crouching;
    private Component customName;
    public int tickCount;
    public boolean hurtMarked;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public Level level() { return level; }
    public double getX() { return position.x; }
    public double getY() { return position.y; }
    public double getZ() { return position.z; }
    public Vec3 position() { return position; }
    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public void snapTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }
    /**
     * Ignores partialTick; the game interpolates between the old and current position.
     */
    public Vec3 getEyePosition(float partialTick) { return position.add(0, getEyeHeight(), 0); }
    public float getBbHeight() { return type.getHeight(); }

    public AABB getBoundingBox() {
        double half = type.getWidth() / 2.0;
        return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + type.getHeight(), getZ() + half);
    }

    public float getPickRadius() { return 0.0F; }
    public boolean isPickable() { return false; }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
    public void setDeltaMovement(double x, double y, double z) { deltaMovement = new Vec3(x, y, z); }
    public float distanceTo(Entity other) { return (float) position.distanceTo(other.position); }
    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }
    public boolean onGround() { return onGround; }
    public void setOnGround(boolean onGround) { this.onGround = onGround; }
    public boolean isPassenger() { return false; } // no vehicles here
    /**
     * Only checks for a water block at the feet; the game tracks fluid contact each tick, counting
     * waterlogged blocks too.
     */
    public boolean isInWater() { return level.getBlockState(blockPosition()).is(Blocks.WATER); }
    public boolean isInWaterOrRain() { return isInWater() || level.isRainingAt(blockPosition()); }
    public boolean isCrouching() { return crouching; }
    public void setShiftKeyDown(boolean crouching) { this.crouching = crouching; }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public Component getCustomName() { return customName; }
    public void setCustomName(Component name) { customName = name; }
    public boolean isInvisible() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public boolean hasGlowingTag() { return glowing; }
    public void setGlowingTag(boolean glowing) { this.glowing = glowing; }
    /**
     * Ignored, unlike the game, which stores the flag.
     */
    public void setSilent(boolean silent) { }
    public boolean isInvulnerable() { return invulnerable; }
    public void setInvulnerable(boolean invulnerable) { this.invulnerable = invulnerable; }
    public boolean addTag(String tag) { return tags.add(tag); }
    public Set<String> getTags() { return tags; }
    /**
     * Does nothing; the game notifies vibration listeners such as sculk sensors.
     */
    public void gameEvent(Holder<GameEvent> event) { }
    public DamageSources damageSources() { return level.damageSources(); }

    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    /**
     * Only counts ticks; the game's tick also updates fluids, fire and other per-tick state.
     */
    public void tick() { tickCount++; }
}
