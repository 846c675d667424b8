// Stand-in for Minecraft's AttributeInstance: a base value plus added modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.Identifier;

/**
 * getValue sums every modifier onto the base, whatever its operation, with no min/max clamp.
 */
public class AttributeInstance {
    private final Map<Identifier, AttributeModifier> modifiers = new LinkedHashMap<>();
    private final double baseValue;

    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }

    public void addTransientModifier(AttributeModifier modifier) {
        if (modifiers.putIfAbsent(modifier.id(), modifier) != null) throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public boolean removeModifier(Identifier id) { return modifiers.remove(id) != null; }
    public double getValue() { return baseValue + modifiers.values().stream().mapToDouble(AttributeModifier::amount).sum(); }
}
