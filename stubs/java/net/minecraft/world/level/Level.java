// Stand-in for Minecraft's Level: entities, blocks, time of day and rain.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * A plain block map and an id-keyed entity map stand in for chunks, so unset positions read as air
 * and no neighbour updates, lighting or sounds happen.
 */
public abstract class Level {
    private final boolean clientSide;
    private final RegistryAccess registryAccess;
    private final DamageSources damageSources = new DamageSources();
    private final Map<Integer, Entity> entities = new LinkedHashMap<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private long dayTime;
    private boolean raining;

    protected Level(boolean clientSide, RegistryAccess registryAccess) {
        this.clientSide = clientSide;
        this.registryAccess = registryAccess;
    }

    public boolean isClientSide() { return clientSide; }
    public RegistryAccess registryAccess() { return registryAccess; }
    public DamageSources damageSources() { return damageSources; }

    public Entity getEntity(int id) { return entities.get(id); }
    public List<Entity> getAllEntities() { return List.copyOf(entities.values()); }
    public boolean addFreshEntity(Entity entity) { entities.put(entity.getId(), entity); return true; }
    public void removeEntity(Entity entity) { entities.remove(entity.getId(), entity); }

    public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, box, e -> e != except && filter.test(e));
    }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        return entities.values().stream().filter(type::isInstance).map(type::cast)
                .filter(e -> e.getBoundingBox().intersects(box) && filter.test(e)).toList();
    }

    public BlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean setBlockAndUpdate(BlockPos pos, BlockState state) { blocks.put(pos, state); return true; }

    /**
     * Any stored non-air block above in the same column hides the sky here, while Minecraft
     * compares sky light.
     */
    public boolean canSeeSky(BlockPos pos) {
        return blocks.entrySet().stream().noneMatch(e -> e.getKey().getX() == pos.getX() && e.getKey().getZ() == pos.getZ()
                && e.getKey().getY() > pos.getY() && !e.getValue().is(Blocks.AIR));
    }

    public void setDayTime(long time) { dayTime = time; }
    /**
     * Daylight here is just the day time taken modulo 24000 being under 13000, while Minecraft
     * uses sky darkening, which rain also lowers.
     */
    public boolean isBrightOutside() { return Math.floorMod(dayTime, 24000L) < 13000; }
    public boolean isDarkOutside() { return !isBrightOutside(); }
    public void setRaining(boolean raining) { this.raining = raining; }
    /**
     * Biome precipitation is not checked here.
     */
    public boolean isRainingAt(BlockPos pos) { return raining && canSeeSky(pos); }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) { }
}
