/*
 * Gives every player a path string and a saved pearl count, and stores the path in the player's
 * save data. The path drives the other mixins, the inventory label, the client ability requests
 * and the per-tick effects applied here. Before vanishing-cursed items are destroyed, enchanted
 * pearls are removed and counted, in the same way as the inventory drop hook. The tick handler
 * runs only on the server and re-adds short effects every tick so they last while the path holds.
 */
package net.welbelio.mixin;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;
import net.welbelio.PathAccessor;
import net.welbelio.PathMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Player.class)
public abstract class PlayerMixin implements PathAccessor {

    /**
     * This starts as "none", and the setter maps null to "none", so callers can call equals on it
     * without a null check.
     */
    @Unique private String path$activePath = "none";
    /**
     * This is set by both pearl-removal hooks; addAdditionalSaveData here writes only the path.
     */
    @Unique private int path$savedPearlCount = 0;

    @Shadow public abstract void startFallFlying();

    @Override
    public void path$setSavedPearlCount(int count) { this.path$savedPearlCount = count; }
    @Override
    public int path$getSavedPearlCount() { return this.path$savedPearlCount; }

    @Override
    public String path$getPath() { return this.path$activePath; }

    @Override
    public void path$setPath(String path) { this.path$activePath = (path != null) ? path : "none"; }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void readPathNbt(ValueInput tag, CallbackInfo ci) {
        // This runs after vanilla loading, and a save without the ActivePath key gives "none".
        this.path$activePath = tag.getStringOr("ActivePath", "none");
    }

    @Inject(method = "destroyVanishingCursedItems", at = @At("HEAD"))
    private void onDestroyVanishingCursedItems(CallbackInfo ci) {
        Player player = (Player)(Object)this;
        if (!player.level().isClientSide()) {
            // If both pearl hooks run, the second one finds no pearls, and the > 0 guard keeps the
            // count from the first.
            int pearlCount = 0;
            Inventory inv = player.getInventory();
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                if (stack.is(PathMod.ENCHANTED_ENDER_PEARL)) {
                    pearlCount += stack.getCount();
                    inv.setItem(i, ItemStack.EMPTY);
                }
            }
            if (pearlCount > 0) {
                this.path$savedPearlCount = pearlCount;
            }
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void writePathNbt(ValueOutput tag, CallbackInfo ci) {
        // This must use the same key as readPathNbt, or the path is lost when the player is loaded
        // again.
        tag.putString("ActivePath", this.path$activePath);
    }

    @Inject(method = "tryToStartFallFlying", at = @At("HEAD"), cancellable = true)
    private void onTryToStartFallFlying(CallbackInfoReturnable<Boolean> cir) {
        // For dragon players the vanilla start checks are skipped and gliding always starts; the
        // living-entity hook then keeps the glide going.
        if (this.path$activePath.equals("dragon")) {
            this.startFallFlying();
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        Player player = (Player)(Object)this;

        if (!player.level().isClientSide()) {
            String path = this.path$activePath;

            // Bat Flight
            if (path.equals("bat")) {
                // mayfly is changed only when it differs, so onUpdateAbilities, which syncs
                // abilities to the client, is not called every tick.
                if (!player.getAbilities().mayfly) {
                    player.getAbilities().mayfly = true;
                    player.onUpdateAbilities();
                }
            } else {
                // Creative and spectator players keep flight. For everyone else, both flags are
                // cleared, so leaving the bat path also ends any flight in progress.
                if (!player.isCreative() && !player.isSpectator() && player.getAbilities().mayfly) {
                    player.getAbilities().mayfly = false;
                    player.getAbilities().flying = false;
                    player.onUpdateAbilities();
                }
            }

            // Warden: Strength & Blindness
            if (path.equals("warden")) {
                // A 30-tick duration re-added every tick keeps the effect on while the path holds
                // and lets it end about 1.5 s after the path changes. Amplifier 1 means level II,
                // and the three false flags turn off ambient, particles and icon.
                player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 1, false, false, false));
                player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false, false));
            }

            // Iron Golem: Strength & sinking in water
            if (path.equals("iron_golem")) {
                player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 1, false, false, false));

                // Keep vertical speed in water at or below -0.20 blocks/tick
                if (player.isInWater()) {
                    Vec3 delta = player.getDeltaMovement();
                    // Math.min keeps the lower value: an upward or slower -0.05 becomes -0.20,
                    // while a faster -0.5 fall is left as it is.
                    player.setDeltaMovement(delta.x, Math.min(delta.y, -0.20D), delta.z);
                }
            }

            // Elder Guardian: Laser, Water Breathing & Dolphin's Grace
            if (path.equals("elder_guardian")) {
                player.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, 30, 0, false, false, false));
                if (player.isInWater()) {
                    player.addEffect(new MobEffectInstance(MobEffects.DOLPHINS_GRACE, 30, 1, false, false, false));
                }
                PathMod.tickElderGuardianLaser(player);
            }

            // Bat: Daylight Blindness & Night Vision
            if (path.equals("bat")) {
                boolean isDay = player.level().isBrightOutside();
                boolean canSeeSky = player.level().canSeeSky(player.blockPosition());

                // Blindness applies only by day with the sky visible from the player's block. On
                // dark nights a 220-tick Night Vision is applied instead. When it is day under
                // cover, or neither check holds, nothing is added.
                if (isDay && canSeeSky) {
                    player.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 30, 0, false, false, false));
                } else if (player.level().isDarkOutside()) {
                    player.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 220, 0, false, false, false));
                }
            }

            // Blaze: Slow Falling & Water Weakness
            if (path.equals("blaze")) {
                player.addEffect(new MobEffectInstance(MobEffects.SLOW_FALLING, 30, 0, false, false, false));

                // Checking tickCount % 20 limits the damage to 1 point every 20 ticks while the
                // player is in water or rain.
                if (player.tickCount % 20 == 0 && player.isInWaterOrRain()) {
                    player.hurt(player.damageSources().drown(), 1.0f);
                }
            }

            // Piglin Brute: Axe Synergy
            if (path.equals("piglin_brute")) {
                // Any main-hand item whose string form contains "axe" qualifies, so a pickaxe
                // matches as well.
                if (player.getItemInHand(InteractionHand.MAIN_HAND).getItem().toString().contains("axe")) {
                    player.addEffect(new MobEffectInstance(MobEffects.SPEED, 30, 0, false, false, false));
                    player.addEffect(new MobEffectInstance(MobEffects.STRENGTH, 30, 1, false, false, false));
                }
            }

            // Enderman: Water Weakness
            if (path.equals("enderman") && player.tickCount % 20 == 0 && player.isInWaterOrRain()) {
                player.hurt(player.damageSources().drown(), 1.0f);
            }

            // Update dynamic attributes
            if (player.tickCount % 20 == 0) {
                PathMod.updatePlayerAttributes(player);
            }
        }
    }
}
