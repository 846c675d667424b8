// Stand-in for Minecraft's integrated server: one level, a player list and commands.
package net.minecraft.server;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.Agent;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerLevel level;
    private final PlayerList playerList = new PlayerList(this);
    private final Commands commands;

    public MinecraftServer() {
        Agent.runEntrypoints("main", ModInitializer.class, ModInitializer::onInitialize);
        level = new ServerLevel(this);
        commands = new Commands(registryAccess);
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return level; }
    public PlayerList getPlayerList() { return playerList; }
    public Commands getCommands() { return commands; }
    /**
     * Runs the task at once on the calling thread; the game's server can queue it for its main
     * thread.
     */
    public void execute(Runnable task) { task.run(); }

    public void tick() {
        level.tick();
        ServerTickEvents.END_SERVER_TICK.handlers().forEach(handler -> handler.onEndTick(this));
    }
}
