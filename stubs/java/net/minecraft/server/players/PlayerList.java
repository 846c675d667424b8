// Stand-in for Minecraft's PlayerList: joins, leaves with saved data, and respawns.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class PlayerList {
    private final MinecraftServer server;
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<String, Map<String, String>> saved = new HashMap<>();

    public PlayerList(MinecraftServer server) { this.server = server; }

    /**
     * An unmodifiable copy; the game returns its live list.
     */
    public List<ServerPlayer> getPlayers() { return List.copyOf(players); }

    public ServerPlayer placeNewPlayer(String name, boolean op, boolean withClient) {
        ServerPlayer player = add(new ServerPlayer(server, server.overworld(), name, op));
        if (saved.containsKey(name)) player.readAdditionalSaveData(new ValueInput(saved.get(name)));
        if (withClient) Minecraft.getInstance().connect(player);
        ServerPlayConnectionEvents.JOIN.handlers().forEach(handler -> handler.onPlayReady(player.connection, null, server));
        return player;
    }

    public void remove(ServerPlayer player) {
        ValueOutput output = new ValueOutput();
        player.addAdditionalSaveData(output);
        // Kept in memory by name rather than written to disk.
        saved.put(player.getScoreboardName(), output.values);
        players.remove(player);
        player.discard();
    }

    public ServerPlayer respawn(ServerPlayer old) {
        players.remove(old);
        old.discard();
        ServerPlayer player = add(new ServerPlayer(server, server.overworld(), old.getScoreboardName(), old.isOp()));
        // Always false for alive; the game passes true when a player returns from the End.
        ServerPlayerEvents.COPY_FROM.handlers().forEach(handler -> handler.copyFromPlayer(old, player, false));
        Minecraft client = Minecraft.getInstance();
        if (client.player != null && client.player.serverPlayer == old) client.connect(player);
        ServerPlayerEvents.AFTER_RESPAWN.handlers().forEach(handler -> handler.afterRespawn(old, player, false));
        return player;
    }

    private ServerPlayer add(ServerPlayer player) {
        player.connection = new ServerGamePacketListenerImpl(player);
        players.add(player);
        server.overworld().addFreshEntity(player);
        return player;
    }
}
