// Stand-in for Minecraft's ClientSideMerchant, an offer holder.
package net.minecraft.world.entity.npc;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.MerchantOffers;

/**
 * The source player is dropped here, while Minecraft keeps it as the trading player.
 */
public class ClientSideMerchant {
    private MerchantOffers offers = new MerchantOffers();

    public ClientSideMerchant(Player source) { }

    public MerchantOffers getOffers() { return offers; }
    public void overrideOffers(MerchantOffers offers) { this.offers = offers; }
}
