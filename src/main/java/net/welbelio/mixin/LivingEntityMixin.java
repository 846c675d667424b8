/*
 * Changes gliding, damage and fall handling for living entities that implement PathAccessor,
 * deciding by their path string. Dragon-path entities keep gliding without the vanilla update.
 * Wither and blaze paths reject some damage types. A wither-path attacker adds Wither to its
 * victim. When a player deals damage, mobs near that player whose custom name starts with the
 * player's scoreboard name are told to target the victim.
 */
package net.welbelio.mixin;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.welbelio.PathAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(LivingEntity.class)
public abstract class LivingEntityMixin {

    @Shadow protected int fallFlyTicks;
    @Shadow public abstract boolean hasEffect(Holder<MobEffect> effect);
    @Shadow public abstract boolean isFallFlying();
    @Shadow public abstract boolean addEffect(MobEffectInstance effectInstance);

    @Inject(method = "updateFallFlying", at = @At("HEAD"), cancellable = true)
    private void onUpdateFallFlying(CallbackInfo ci) {
        // Only some LivingEntity subclasses implement PathAccessor, so all others always get the
        // vanilla update.
        if (this instanceof PathAccessor accessor && accessor.path$getPath().equals("dragon")) {
            LivingEntity entity = (LivingEntity)(Object)this;

            // While the entity is airborne, gliding, not riding and not levitating, the vanilla
            // update is skipped entirely. In all other cases it runs as usual.
            if (this.isFallFlying() && !entity.onGround() && !entity.isPassenger() && !this.hasEffect(MobEffects.LEVITATION)) {
                if (!entity.level().isClientSide()) {
                    this.fallFlyTicks++;
                    // Only on the server, the counter advances and a glide game event fires on
                    // every 10th tick, for example at counts 10, 20 and 30.
                    if (this.fallFlyTicks % 10 == 0) {
                        entity.gameEvent(GameEvent.ELYTRA_GLIDE);
                    }
                }
                // The cancel happens on both client and server, so neither runs the vanilla
                // update.
                ci.cancel();
            }
        }
    }

    @Inject(method = "hurtServer", at = @At("HEAD"), cancellable = true)
    private void onHurtServer(ServerLevel level, DamageSource source, float amount, CallbackInfoReturnable<Boolean> cir) {

        if (this instanceof PathAccessor accessor) {
            String path = accessor.path$getPath();

            // Returning false reports the hit as not applied. The early return also skips the
            // wither effect and the minion retargeting below.
            if (path.equals("wither") && source.is(DamageTypes.LAVA)) {
                cir.setReturnValue(false);
                return;
            }

            // A blaze-path entity rejects lava, fire, burning, hot floor and unattributed fireball
            // damage.
            if (path.equals("blaze") && (source.is(DamageTypes.LAVA) || source.is(DamageTypes.IN_FIRE) || source.is(DamageTypes.ON_FIRE) || source.is(DamageTypes.HOT_FLOOR) || source.is(DamageTypes.UNATTRIBUTED_FIREBALL))) {
                cir.setReturnValue(false);
                return;
            }
        }

        // Damage from a wither-path attacker applies the Wither effect
        if (source.getEntity() instanceof PathAccessor attackerAccessor && attackerAccessor.path$getPath().equals("wither")) {
            // This runs at the head of the method, so the effect is added before vanilla handles
            // the damage.
            this.addEffect(new MobEffectInstance(MobEffects.WITHER, 100, 2)); // 5 seconds, Level 3
        }

        if (source.getEntity() instanceof Player player) {
            // Minions named after the attacking player turn on this entity
            AABB box = player.getBoundingBox().inflate(16.0D);
            // The search box is centred on the attacking player, not on the victim, and is grown
            // by 16 blocks on each side.
            List<Mob> minions = player.level().getEntitiesOfClass(Mob.class, box, mob -> {
                Component name = mob.getCustomName();
                // This is a prefix match: for a player "ab", mobs named "ab" or "abc guard" both
                // count.
                return name != null && name.getString().startsWith(player.getScoreboardName());
            });
            // A minion its owner hits is not turned on, by itself or the others.
            if (!minions.contains(this)) for (Mob minion : minions) {
                minion.setTarget((LivingEntity)(Object)this);
            }
        }
    }

    // Iron golem path takes no fall damage
    @Inject(method = "causeFallDamage", at = @At("HEAD"), cancellable = true)
    private void onCauseFallDamage(double fallDistance, float damageMultiplier, DamageSource damageSource, CallbackInfoReturnable<Boolean> cir) {
        if (this instanceof PathAccessor accessor && accessor.path$getPath().equals("iron_golem")) {
            // Setting the return value at head skips the vanilla method body entirely.
            cir.setReturnValue(false);
        }
    }
}
