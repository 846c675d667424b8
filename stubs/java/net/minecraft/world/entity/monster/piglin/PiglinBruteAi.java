// Stand-in for Minecraft's PiglinBruteAi; its own rule here takes any living target.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;

public class PiglinBruteAi {
    public static boolean isNearestValidAttackTarget(ServerLevel level, AbstractPiglin piglin, LivingEntity target) { return target.isAlive(); }
}
