/*
 * Makes an item that, on use, throws a player-owned ender pearl from the held stack without
 * shrinking the stack, so the pearl can be thrown again and again. The throw sound plays on both
 * sides, but only the server creates and launches the pearl entity.
 */
package net.welbelio;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The enderman path's "Infinity Pearl": thrown as an ender pearl, but the stack is never used up.
 */
public class EnchantedEnderpearlItem extends Item {
	public EnchantedEnderpearlItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.ENDER_PEARL_THROW,
				SoundSource.PLAYERS, 0.5f, 0.4f);
		if (level instanceof ServerLevel) {
			ThrownEnderpearl pearl = new ThrownEnderpearl(level, player, stack);
			pearl.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0f, 1.5f, 1.0f);
			level.addFreshEntity(pearl);
		}
		// SUCCESS is returned on both sides, although nothing was consumed and no cooldown was
		// started.
		return InteractionResult.SUCCESS;
	}
}
