// Stand-in for Minecraft's RegistryAccess, the level's data-driven registries.
package net.minecraft.core;

import java.util.Optional;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;

public class RegistryAccess {
    private final Registry<Enchantment> enchantments = new Registry<>();

    public RegistryAccess() {
        Registry.register(enchantments, Enchantments.VANISHING_CURSE, new Enchantment());
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> lookup(ResourceKey<? extends Registry<? extends E>> key) {
        // Only the enchantment registry exists here, holding only the vanishing curse; any other
        // key gives empty.
        return key.equals(Registries.ENCHANTMENT) ? Optional.of((Registry<E>) enchantments) : Optional.empty();
    }
}
