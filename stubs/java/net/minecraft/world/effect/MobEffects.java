// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public final class MobEffects {
    /**
     * Keyless holders, so is() always gives false; the game's effects are registry entries.
     */
    public static final Holder<MobEffect> STRENGTH = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> BLINDNESS = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> WATER_BREATHING = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> DOLPHINS_GRACE = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> NIGHT_VISION = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> SLOW_FALLING = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> SPEED = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> WITHER = Holder.direct(new MobEffect());
    public static final Holder<MobEffect> LEVITATION = Holder.direct(new MobEffect());
}
