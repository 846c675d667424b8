// Stand-in for Minecraft's client: one local player and its level, connected to the integrated server.
package net.minecraft.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.loader.impl.Agent;
import net.minecraft.client.gui.Font;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;

public class Minecraft {
    private static Minecraft instance;
    public final Font font = new Font();
    public LocalPlayer player;
    public ClientLevel level;

    public static synchronized Minecraft getInstance() {
        if (instance == null) {
            instance = new Minecraft();
            Agent.runEntrypoints("client", ClientModInitializer.class, ClientModInitializer::onInitializeClient);
        }
        return instance;
    }

    /**
     * Runs the task at once on any thread; Minecraft runs it inline only on its own thread and
     * queues it otherwise.
     */
    public void execute(Runnable task) { task.run(); }

    public void connect(ServerPlayer serverPlayer) {
        level = new ClientLevel((ServerLevel) serverPlayer.level());
        player = new LocalPlayer(level, serverPlayer);
        level.addFreshEntity(player);
    }

    public void startUseItem() {
        if (player != null && !player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
            player.serverPlayer.useItem(InteractionHand.MAIN_HAND);
        }
    }
}
