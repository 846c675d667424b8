// Stand-in for Minecraft's MerchantMenu.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.npc.ClientSideMerchant;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.trading.MerchantOffers;

/**
 * Container id and inventory are ignored, and no slots are built.
 */
public class MerchantMenu extends AbstractContainerMenu {
    private final ClientSideMerchant trader;

    public MerchantMenu(int containerId, Inventory inventory, ClientSideMerchant trader) { this.trader = trader; }

    public MerchantOffers getOffers() { return trader.getOffers(); }
}
