/*
 * When the client starts using an item, this sends an ability request to the server based on the
 * local player's path. With an empty main hand, five paths each send their own payload. With a
 * stone sword under the wither path, it sends a summon request. Nothing is cancelled, so the
 * vanilla use-item handling still runs afterwards. Every payload is built with no arguments, and
 * paths with no ability send nothing.
 */
package net.welbelio.mixin;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.welbelio.PathAccessor;
import net.welbelio.PathMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Minecraft.class)
public class MinecraftMixin {

    @Inject(method = "startUseItem", at = @At("HEAD"))
    private void onStartUseItem(CallbackInfo ci) {
        Minecraft mc = (Minecraft)(Object)this;
        if (mc.player != null && mc.level != null) {
            ItemStack mainHand = mc.player.getItemInHand(InteractionHand.MAIN_HAND);
            String path = ((PathAccessor) mc.player).path$getPath();

            // Only the main hand is checked, so an item in the off hand does not block the
            // empty-hand abilities.
            if (mainHand.isEmpty()) {
                if (path.equals("dragon")) {
                    ClientPlayNetworking.send(new PathMod.DragonBreathPayload());
                } else if (path.equals("blaze")) {
                    ClientPlayNetworking.send(new PathMod.BlazeFireballPayload());
                } else if (path.equals("warden")) {
                    ClientPlayNetworking.send(new PathMod.WardenSonicBoomPayload());
                } else if (path.equals("wither")) {
                    ClientPlayNetworking.send(new PathMod.WitherSkullPayload());
                } else if (path.equals("shulker")) {
                    ClientPlayNetworking.send(new PathMod.ShulkerBulletPayload());
                }
            } else if (mainHand.is(Items.STONE_SWORD) && path.equals("wither")) {
                ClientPlayNetworking.send(new PathMod.SummonWitherSkeletonPayload());
            }
        }
    }
}
