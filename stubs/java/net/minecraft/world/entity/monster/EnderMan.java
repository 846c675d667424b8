// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * Max health is 20 here, while Minecraft's enderman has 40.
 */
public class EnderMan extends Mob {
    public EnderMan(EntityType<? extends EnderMan> type, Level level) { super(type, level); }
}
