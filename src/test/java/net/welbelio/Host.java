/*
 * Test fixture around one server per instance. It joins players, runs slash-prefixed commands as
 * them, steps the game one tick at a time, spawns entities in the overworld, and lists every
 * entity of a class within 10,000 blocks of the origin on each axis. Its static helpers read a
 * path through the mixin accessor and read a player's last message.
 */
package net.welbelio;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.AABB;

class Host {
    static final BlockPos ORIGIN = new BlockPos(0, 0, 0);
    final MinecraftServer server = new MinecraftServer();

    ServerPlayer join(String name, boolean op, boolean client) { return server.getPlayerList().placeNewPlayer(name, op, client); }

    ServerPlayer onPath(String path, boolean client) {
        ServerPlayer player = join("Steve", false, client);
        run(player, "/path " + path);
        return player;
    }

    void run(ServerPlayer player, String command) { server.getCommands().performPrefixedCommand(player.createCommandSourceStack(), command); }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) server.tick();
    }

    <T extends Entity> T spawn(EntityType<T> type, double x, double y, double z) {
        T entity = type.create(server.overworld(), EntitySpawnReason.TRIGGERED);
        entity.setPos(x, y, z);
        server.overworld().addFreshEntity(entity);
        return entity;
    }

    <T extends Entity> List<T> all(Class<T> type) { return server.overworld().getEntitiesOfClass(type, new AABB(-1e4, -1e4, -1e4, 1e4, 1e4, 1e4), e -> true); }

    /**
     * Throws ClassCastException for an entity that does not implement the accessor.
     */
    static String path(Entity entity) { return ((PathAccessor) entity).path$getPath(); }

    static String lastMessage(ServerPlayer player) { return player.messages.get(player.messages.size() - 1); }
}
