// Stand-in for Minecraft's ValueInput, saved player data as a map.
package net.minecraft.world.level.storage;

import java.util.Map;

public record ValueInput(Map<String, String> values) {
    public String getStringOr(String key, String fallback) { return values.getOrDefault(key, fallback); }
}
