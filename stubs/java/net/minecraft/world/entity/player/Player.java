// Stand-in for Minecraft's Player: inventory, abilities, cooldowns, saved data and death.
package net.minecraft.world.entity.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

/**
 * The offhand lives in LivingEntity's array here, because this inventory has no offhand slot.
 */
public abstract class Player extends LivingEntity {
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final ItemCooldowns cooldowns = new ItemCooldowns();
    private final String name;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
    }

    public String getScoreboardName() { return name; }
    public Inventory getInventory() { return inventory; }
    public Abilities getAbilities() { return abilities; }
    /**
     * Does nothing here, so no ability update is sent.
     */
    public void onUpdateAbilities() { }
    public boolean isCreative() { return abilities.instabuild; }
    public boolean isSpectator() { return false; } // no spectator mode here
    public ItemCooldowns getCooldowns() { return cooldowns; }
    @Override public float getEyeHeight() { return 1.62F; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : super.getItemInHand(hand);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.setItem(inventory.getSelectedSlot(), stack);
        else super.setItemInHand(hand, stack);
    }

    public boolean tryToStartFallFlying() { return false; } // nothing to glide with here
    public void startFallFlying() { fallFlying = true; }
    /**
     * Save data is neither read nor written here.
     */
    public void readAdditionalSaveData(ValueInput input) { }
    public void addAdditionalSaveData(ValueOutput output) { }

    public void destroyVanishingCursedItems() {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (inventory.getItem(i).getEnchantments().keySet().stream().anyMatch(e -> e.is(Enchantments.VANISHING_CURSE))) {
                inventory.setItem(i, ItemStack.EMPTY);
            }
        }
    }

    @Override
    protected void die(DamageSource source) {
        destroyVanishingCursedItems();
        // Items are wiped here rather than dropped into the world as Minecraft's dropAll does, and
        // no keep-inventory rule is checked.
        inventory.dropAll();
    }

    @Override
    public void tick() {
        super.tick();
        cooldowns.tick();
    }
}
