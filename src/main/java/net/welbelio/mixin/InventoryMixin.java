/*
 * Before an inventory drops everything, and only on the server, this removes every enchanted ender
 * pearl stack and stores the total count on the owning player. The pearls are therefore not part
 * of that drop.
 */
package net.welbelio.mixin;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.welbelio.PathAccessor;
import net.welbelio.PathMod;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Inventory.class)
public class InventoryMixin {

    @Inject(method = "dropAll", at = @At("HEAD"))
    private void onDropAll(CallbackInfo ci) {
        Inventory inv = (Inventory)(Object)this;
        Player player = inv.player;
        if (player != null && !player.level().isClientSide()) {

            int pearlCount = 0;
            for (int i = 0; i < inv.getContainerSize(); i++) {
                ItemStack stack = inv.getItem(i);
                if (stack.is(PathMod.ENCHANTED_ENDER_PEARL)) {
                    pearlCount += stack.getCount();
                    // Emptying the slot here is what keeps the pearls out of the drop that
                    // follows; for example, stacks of 3 and 5 give 8.
                    inv.setItem(i, ItemStack.EMPTY);
                }
            }

            // The count is stored only when pearls were found, so a pass that finds none leaves an
            // earlier saved count in place.
            if (pearlCount > 0) {
                ((PathAccessor)player).path$setSavedPearlCount(pearlCount);
            }
        }
    }
}
