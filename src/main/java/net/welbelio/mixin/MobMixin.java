/*
 * Keeps mobs away from players on certain paths in two places. setTarget refuses to assign such a
 * player as a target, and canAttack reports false for the same path and mob pairs. setTarget also
 * refuses to let a mob target the player whose name starts its custom name. Non-player and null
 * targets always pass through to vanilla.
 */
package net.welbelio.mixin;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.player.Player;
import net.welbelio.PathAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Mob.class)
public class MobMixin {

    @Inject(method = "setTarget", at = @At("HEAD"), cancellable = true)
    private void onSetTarget(LivingEntity target, CallbackInfo ci) {
        Mob mob = (Mob)(Object)this;
        if (target instanceof Player player) {
            // Minions named after the player never target that player
            Component customName = mob.getCustomName();
            // This uses the same prefix test as the minion search in the damage hook, so any mob
            // picked as a minion there is also kept from targeting its owner.
            if (customName != null && customName.getString().startsWith(player.getScoreboardName())) {
                ci.cancel();
                return;
            }

            // The cast relies on PlayerMixin making every Player implement PathAccessor.
            String path = ((PathAccessor) player).path$getPath();

            // Each cancel happens before the vanilla assignment, so the mob keeps the target it
            // had before instead of switching.
            if (path.equals("wither") && (mob instanceof WitherBoss || mob instanceof WitherSkeleton)) { ci.cancel(); return; }
            if (path.equals("warden") && mob instanceof Warden) { ci.cancel(); return; }
            if (path.equals("blaze") && mob instanceof Blaze) { ci.cancel(); return; }
            // Guardian also matches elder guardians, since they are a subclass of it.
            if (path.equals("elder_guardian") && mob instanceof Guardian) { ci.cancel(); return; }
            if (path.equals("enderman") && mob instanceof EnderMan) { ci.cancel(); return; }
            // AbstractPiglin covers both piglins and piglin brutes.
            if (path.equals("piglin_brute") && mob instanceof AbstractPiglin) { ci.cancel(); return; }
        }
    }

    @Inject(method = "canAttack", at = @At("HEAD"), cancellable = true)
    private void onCanAttack(LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        Mob mob = (Mob)(Object)this;
        // There is no minion-name check here; only the path pairs apply, and all other cases fall
        // through to vanilla.
        if (target instanceof Player player) {
            String path = ((PathAccessor) player).path$getPath();

            if (path.equals("wither") && (mob instanceof WitherBoss || mob instanceof WitherSkeleton)) { cir.setReturnValue(false); return; }
            if (path.equals("warden") && mob instanceof Warden) { cir.setReturnValue(false); return; }
            if (path.equals("blaze") && mob instanceof Blaze) { cir.setReturnValue(false); return; }
            if (path.equals("elder_guardian") && mob instanceof Guardian) { cir.setReturnValue(false); return; }
            if (path.equals("enderman") && mob instanceof EnderMan) { cir.setReturnValue(false); return; }
            if (path.equals("piglin_brute") && mob instanceof AbstractPiglin) { cir.setReturnValue(false); return; }
        }
    }
}
