// Stand-in for Minecraft's ServerLevel.
package net.minecraft.server.level;

import java.util.List;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel(MinecraftServer server) {
        super(false, server.registryAccess());
    }

    public List<ServerPlayer> players() {
        return getAllEntities().stream().filter(ServerPlayer.class::isInstance).map(ServerPlayer.class::cast).toList();
    }

    @Override
    public boolean addFreshEntity(Entity entity) {
        boolean added = super.addFreshEntity(entity);
        ServerEntityEvents.ENTITY_LOAD.handlers().forEach(handler -> handler.onLoad(entity, this));
        return added;
    }

    /**
     * Sends nothing and returns 0; the game returns how many players were sent the particles.
     */
    public int sendParticles(ParticleOptions type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) { return 0; }

    public void tick() {
        for (Entity entity : getAllEntities()) {
            if (!entity.isRemoved()) entity.tick();
        }
    }
}
