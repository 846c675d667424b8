// Stand-in for Minecraft's MerchantOffer.
package net.minecraft.world.item.trading;

import net.minecraft.world.item.ItemStack;

/**
 * Uses are not counted here.
 */
public record MerchantOffer(ItemCost getItemCostA, ItemStack getResult, int maxUses, int xp, float priceMultiplier) { }
