/*
 * On the server, this makes piglins never treat a player on the piglin_brute path as their nearest
 * valid attack target, by forcing that check to false. For other targets and paths the vanilla
 * check runs. It works together with the mob-level setTarget and canAttack blocks.
 */
package net.welbelio.mixin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.player.Player;
import net.welbelio.PathAccessor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PiglinAi.class)
public class PiglinAiMixin {

    @Inject(method = "isNearestValidAttackTarget", at = @At("HEAD"), cancellable = true)
    private static void onIsNearestValidAttackTarget(ServerLevel level, Piglin piglin, LivingEntity target, CallbackInfoReturnable<Boolean> cir) {
        // The cast relies on PlayerMixin making every Player implement PathAccessor.
        if (target instanceof Player player && ((PathAccessor) player).path$getPath().equals("piglin_brute")) {
            cir.setReturnValue(false);
        }
    }
}
