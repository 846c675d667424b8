// Stand-in for Minecraft's ClientLevel: holds a client-side copy, with the same id, of each player in the server level.
package net.minecraft.client.multiplayer;

import net.minecraft.client.player.RemotePlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    private final ServerLevel server;

    public ClientLevel(ServerLevel server) {
        super(true, server.registryAccess());
        this.server = server;
    }

    @Override
    public Entity getEntity(int id) {
        Entity entity = super.getEntity(id);
        if (entity == null && server.getEntity(id) instanceof ServerPlayer player) {
            entity = new RemotePlayer(this, player.getScoreboardName());
            entity.setId(id);
            addFreshEntity(entity);
        }
        return entity;
    }
}
