// Stand-in for Minecraft's particle types; particles are drawn nowhere here.
package net.minecraft.core.particles;

public final class ParticleTypes {
    public static final ParticleOptions SONIC_BOOM = new ParticleOptions();
    public static final ParticleOptions LARGE_SMOKE = new ParticleOptions();
    public static final ParticleOptions GLOW = new ParticleOptions();
    public static final ParticleOptions BUBBLE = new ParticleOptions();
}
