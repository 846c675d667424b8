// Stand-in for Minecraft's DamageSources factory.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public final class DamageSources {
    public DamageSource drown() { return new DamageSource(DamageTypes.DROWN, null); }
    public DamageSource magic() { return new DamageSource(DamageTypes.MAGIC, null); }
    public DamageSource fall() { return new DamageSource(DamageTypes.FALL, null); }
    public DamageSource sonicBoom(Entity attacker) { return new DamageSource(DamageTypes.SONIC_BOOM, attacker); }
    public DamageSource playerAttack(Player player) { return new DamageSource(DamageTypes.PLAYER_ATTACK, player); }
}
