// Stand-in for Minecraft's ServerPlayer: what the player is told, menus, item use and entity use.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import java.util.OptionalInt;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final boolean op;
    private int containerCounter;
    public final List<String> messages = new ArrayList<>();
    public ServerGamePacketListenerImpl connection;
    public Component menuTitle;
    public MerchantOffers merchantOffers;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name, boolean op) {
        super(level, name);
        this.server = server;
        this.op = op;
    }

    public MinecraftServer getServer() { return server; }
    public boolean isOp() { return op; }
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(server, this, op ? 4 : 0); }
    /**
     * Kept as plain text instead of being sent to a client.
     */
    public void sendSystemMessage(Component message) { messages.add(message.getString()); }
    /**
     * The overlay flag is ignored, so action-bar text is recorded like chat.
     */
    public void sendSystemMessage(Component message, boolean overlay) { sendSystemMessage(message); }

    public OptionalInt openMenu(SimpleMenuProvider provider) {
        containerCounter = containerCounter % 100 + 1;
        containerMenu = provider.menuConstructor().createMenu(containerCounter, getInventory(), this);
        menuTitle = provider.getDisplayName();
        return OptionalInt.of(containerCounter);
    }

    public void sendMerchantOffers(int containerId, MerchantOffers offers, int level, int xp, boolean showProgress, boolean canRestock) {
        // Stores only the offers; the other arguments are dropped.
        merchantOffers = offers;
    }

    public InteractionResult useItem(InteractionHand hand) {
        for (UseItemCallback callback : UseItemCallback.EVENT.handlers()) {
            InteractionResult result = callback.interact(this, level(), hand);
            if (result != InteractionResult.PASS) return result;
        }
        return getItemInHand(hand).getItem().use(level(), this, hand);
    }

    public InteractionResult interactOn(Entity entity, InteractionHand hand) {
        for (UseEntityCallback callback : UseEntityCallback.EVENT.handlers()) {
            InteractionResult result = callback.interact(this, level(), hand, entity, null);
            if (result != InteractionResult.PASS) return result;
        }
        // The game then lets the entity and the held item handle the use; here nothing does.
        return InteractionResult.PASS;
    }
}
