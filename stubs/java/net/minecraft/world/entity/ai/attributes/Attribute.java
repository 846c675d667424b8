// Stand-in for Minecraft's Attribute, with its default base value.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(double defaultValue) { }
