// Stand-in for Minecraft's ValueOutput, saved player data as a map.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;

public class ValueOutput {
    public final Map<String, String> values = new HashMap<>();

    public void putString(String key, String value) { values.put(key, value); }
}
