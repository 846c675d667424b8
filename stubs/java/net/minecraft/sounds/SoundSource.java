// Stand-in for Minecraft's SoundSource; sounds go nowhere here.
package net.minecraft.sounds;

public enum SoundSource { PLAYERS }
