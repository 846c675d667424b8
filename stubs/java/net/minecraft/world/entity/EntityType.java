// Stand-in for Minecraft's EntityType: a factory and a box size per type.
package net.minecraft.world.entity;

import java.util.function.BiFunction;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

/**
 * Create skips the feature-flag check that Minecraft makes before building an entity.
 */
public final class EntityType<T extends Entity> {
    public static final EntityType<Entity> PLAYER = new EntityType<>(null, 0.6F, 1.8F);
    public static final EntityType<Blaze> BLAZE = new EntityType<>(Blaze::new, 0.6F, 1.8F);
    public static final EntityType<EnderMan> ENDERMAN = new EntityType<>(EnderMan::new, 0.6F, 2.9F);
    public static final EntityType<Guardian> GUARDIAN = new EntityType<>(Guardian::new, 0.85F, 0.85F);
    public static final EntityType<Piglin> PIGLIN = new EntityType<>(Piglin::new, 0.6F, 1.95F);
    public static final EntityType<Shulker> SHULKER = new EntityType<>(Shulker::new, 1.0F, 1.0F);
    public static final EntityType<Warden> WARDEN = new EntityType<>(Warden::new, 0.9F, 2.9F);
    public static final EntityType<WitherSkeleton> WITHER_SKELETON = new EntityType<>(WitherSkeleton::new, 0.7F, 2.4F);
    /**
     * One shared type serves every projectile here, while Minecraft gives each projectile kind its
     * own type and size.
     */
    public static final EntityType<Entity> PROJECTILE = new EntityType<>(null, 0.3125F, 0.3125F);

    private final BiFunction<EntityType<T>, Level, T> factory;
    private final float width;
    private final float height;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory, float width, float height) {
        this.factory = factory;
        this.width = width;
        this.height = height;
    }

    public T create(Level level, EntitySpawnReason reason) { return factory == null ? null : factory.apply(this, level); }
    public float getWidth() { return width; }
    public float getHeight() { return height; }
}
