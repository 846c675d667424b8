// Stand-in for Minecraft's PiglinAi; its own rule here takes any living target.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class PiglinAi {
    public static boolean isNearestValidAttackTarget(ServerLevel level, Piglin piglin, LivingEntity target) { return target.isAlive(); }
}
