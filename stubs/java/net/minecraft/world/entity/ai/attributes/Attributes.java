// Stand-in for Minecraft's Attributes.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;

/**
 * Holds just two of Minecraft's many attributes.
 */
public final class Attributes {
    public static final Holder<Attribute> MAX_HEALTH = Holder.direct(new Attribute(20.0));
    public static final Holder<Attribute> ARMOR = Holder.direct(new Attribute(0.0));
}
