// Stand-in for Minecraft's Potions.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.Holder;

/**
 * Potions here carry no effects.
 */
public final class Potions {
    public static final Holder<Potion> FIRE_RESISTANCE = Holder.direct(new Potion());
    public static final Holder<Potion> WATER = Holder.direct(new Potion());
}
