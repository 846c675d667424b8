// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

public final class MobEffect { }
