// Stand-in for Minecraft's SoundEvent; sounds go nowhere here.
package net.minecraft.sounds;

public final class SoundEvent { }
