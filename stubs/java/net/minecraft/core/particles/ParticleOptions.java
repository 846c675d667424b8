// Stand-in for Minecraft's ParticleOptions; particles are drawn nowhere here.
package net.minecraft.core.particles;

public final class ParticleOptions { }
