// Stand-in for Minecraft's Registry.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<Identifier, T> byId = new HashMap<>();
    private final Map<T, Identifier> ids = new IdentityHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        // A repeated key replaces the entry here; the game's registry throws on duplicates.
        registry.byId.put(key.identifier(), value);
        registry.ids.put(value, key.identifier());
        return value;
    }

    public Identifier getKey(T value) { return ids.get(value); }
    public T getValue(Identifier id) { return byId.get(id); }

    public Optional<Holder<T>> get(ResourceKey<T> key) {
        return Optional.ofNullable(byId.get(key.identifier())).map(value -> new Holder<>(key, value));
    }
}
