// Stand-in for Minecraft's LivingEntity: health, attributes, effects, hands and gliding.
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Only max health and armor attributes exist here, so getAttribute gives null for any other that
 * Minecraft's living entities carry.
 */
public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new HashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new HashMap<>();
    private final ItemStack[] hands = {ItemStack.EMPTY, ItemStack.EMPTY};
    private float health;
    protected int fallFlyTicks;
    protected boolean fallFlying;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
        for (Holder<Attribute> attribute : new Holder[] {Attributes.MAX_HEALTH, Attributes.ARMOR}) {
            attributes.put(attribute, new AttributeInstance(attribute.value().defaultValue()));
        }
        health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) { return attributes.get(attribute); }
    public float getMaxHealth() { return (float) getAttribute(Attributes.MAX_HEALTH).getValue(); }
    public int getArmorValue() { return (int) getAttribute(Attributes.ARMOR).getValue(); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(health, getMaxHealth())); }
    @Override public boolean isAlive() { return super.isAlive() && health > 0; }
    @Override public boolean isPickable() { return !isRemoved(); }

    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance old = effects.get(effect.getEffect());
        if (old != null && (old.getAmplifier() > effect.getAmplifier()
                || old.getAmplifier() == effect.getAmplifier() && old.getDuration() >= effect.getDuration())) return false;
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean hasEffect(Holder<MobEffect> effect) { return effects.containsKey(effect); }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public ItemStack getItemInHand(InteractionHand hand) { return hands[hand.ordinal()]; }
    public void setItemInHand(InteractionHand hand, ItemStack stack) { hands[hand.ordinal()] = stack; }
    /**
     * Does nothing here, so no swing state is set.
     */
    public void swing(InteractionHand hand, boolean updateSelf) { }
    public boolean isFallFlying() { return fallFlying; }
    public int getFallFlyingTicks() { return fallFlyTicks; }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // Damage comes straight off health here, with no armor reduction and no hurt cooldown,
        // unlike Minecraft.
        if (isInvulnerable() || !isAlive()) return false;
        setHealth(health - amount);
        if (health <= 0) die(source);
        return true;
    }

    protected void die(DamageSource source) { }

    public boolean causeFallDamage(double fallDistance, float damageMultiplier, DamageSource source) {
        int damage = (int) Math.ceil((fallDistance - 3.0) * damageMultiplier);
        return damage > 0 && hurt(source, damage);
    }

    /**
     * Gliding ends on each server tick here, since no worn glider is checked.
     */
    protected void updateFallFlying() { // nothing to glide with here
        if (!level().isClientSide()) {
            fallFlying = false;
            fallFlyTicks = 0;
        }
    }

    @Override
    public void tick() {
        super.tick();
        effects.values().removeIf(effect -> !effect.tick());
        updateFallFlying();
    }
}
