// Stand-in for Minecraft's LocalPlayer: the client's player, whose inventory mirrors the server player's.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class LocalPlayer extends Player {
    public final ServerPlayer serverPlayer;

    public LocalPlayer(ClientLevel level, ServerPlayer serverPlayer) {
        super(level, serverPlayer.getScoreboardName());
        this.serverPlayer = serverPlayer;
        setId(serverPlayer.getId());
    }

    /**
     * Reads the server player's hand directly, with no client-side inventory copy.
     */
    @Override public ItemStack getItemInHand(InteractionHand hand) { return serverPlayer.getItemInHand(hand); }
}
