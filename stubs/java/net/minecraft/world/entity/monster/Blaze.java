// Stand-in for Minecraft's Blaze.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

/**
 * A bare Mob here, with no fireball attack.
 */
public class Blaze extends Mob {
    public Blaze(EntityType<? extends Blaze> type, Level level) { super(type, level); }
}
