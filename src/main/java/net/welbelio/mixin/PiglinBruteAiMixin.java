/*
 * This does the same for piglin brutes: their nearest-valid-target check returns false for any
 * player on the piglin_brute path. Other targets fall through to vanilla, alongside the mob-level
 * targeting blocks.
 */
package net.welbelio.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.entity.monster.piglin.PiglinBruteAi;
import net.minecraft.world.entity.player.Player;
import net.welbelio.PathAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinBruteAi.class)
public class PiglinBruteAiMixin {

    @Inject(method = "isNearestValidAttackTarget", at = @At("HEAD"), cancellable = true)
    private static void onIsNearestValidAttackTarget(ServerLevel level, AbstractPiglin piglin, LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // Setting the return value at head skips the vanilla checks, whatever the distance or
        // other conditions are.
        if (target instanceof Player player && ((PathAccessor) player).path$getPath().equals("piglin_brute")) {
            cir.setReturnValue(false);
        }
    }
}
