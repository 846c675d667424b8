// Stand-in for Minecraft's ThrownEnderpearl: keeps owner and motion, and does not fly.
package net.minecraft.world.entity.projectile.throwableitemprojectile;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ThrownEnderpearl extends Projectile {
    public ThrownEnderpearl(Level level, LivingEntity owner, ItemStack item) {
        super(level, owner);
        setPos(owner.getX(), owner.getEyePosition(1.0F).y - 0.1, owner.getZ());
    }
}
