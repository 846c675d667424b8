// Stand-in for Minecraft's CommandSourceStack, a player (every source here is one) as a command's source.
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.Permissions;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final Permissions permissions;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissions = new Permissions(permissionLevel);
    }

    public MinecraftServer getServer() { return server; }
    public Permissions permissions() { return permissions; }

    /**
     * Never throws, unlike Minecraft for non-player sources.
     */
    public ServerPlayer getPlayerOrException() { return player; }
    /**
     * broadcastToOps is ignored; Minecraft's can also inform other operators.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) { player.sendSystemMessage(message.get()); }
    public void sendFailure(Component message) { player.sendSystemMessage(message); }
}
