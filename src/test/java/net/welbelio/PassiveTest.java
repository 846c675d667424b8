/*
 * Checks the passive side of each path, which the server applies tick by tick: effects, water and
 * rain rules, bat flight, maximum health and armour, immunities, fall damage, gliding without
 * elytra, the truce with kin mobs, named minions, the crouching laser, and pearls kept through
 * death. Most tests set a path, step a few ticks, and assert on the player or a nearby mob.
 */
package net.welbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.piglin.PiglinAi;
import net.minecraft.world.entity.monster.piglin.PiglinBruteAi;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class PassiveTest {
    private final Host host = new Host();

    @Test
    void pathEffectsEachTick() {
        // One effect per path must be present after a single tick; each player is removed before
        // the next one joins.
        Map<String, Holder<MobEffect>> strongest = Map.of("warden", MobEffects.BLINDNESS, "iron_golem", MobEffects.STRENGTH,
                "elder_guardian", MobEffects.WATER_BREATHING, "blaze", MobEffects.SLOW_FALLING);
        strongest.forEach((path, effect) -> {
            ServerPlayer player = host.onPath(path, false);
            host.tick(1);
            assertTrue(player.hasEffect(effect), path);
            host.server.getPlayerList().remove(player);
        });
        ServerPlayer brute = host.onPath("piglin_brute", false);
        host.tick(1);
        // Without an axe the brute path gets no Speed. Holding one grants Speed, plus Strength at
        // amplifier 1, that is level II.
        assertFalse(brute.hasEffect(MobEffects.SPEED));
        brute.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_AXE));
        host.tick(1);
        assertTrue(brute.hasEffect(MobEffects.SPEED));
        assertEquals(1, brute.getEffect(MobEffects.STRENGTH).getAmplifier());
    }

    @Test
    void waterRulesPerPath() {
        host.server.overworld().setBlockAndUpdate(Host.ORIGIN, Blocks.WATER.defaultBlockState());
        ServerPlayer golem = host.onPath("iron_golem", false);
        golem.setDeltaMovement(0, 0.5, 0);
        host.tick(1);
        // An iron golem sinks: after one tick in the water at the origin, the upward 0.5 is
        // replaced by -0.2.
        assertEquals(-0.2, golem.getDeltaMovement().y);
        host.run(golem, "/path elder_guardian");
        host.tick(1);
        // The elder guardian path gains Dolphin's Grace in the same water.
        assertTrue(golem.hasEffect(MobEffects.DOLPHINS_GRACE));
        host.run(golem, "/path enderman");
        host.tick(18);
        // As an enderman the player is hurt by water: after 18 ticks, health is 19.
        assertEquals(19, golem.getHealth());
        host.server.overworld().setBlockAndUpdate(Host.ORIGIN, Blocks.AIR.defaultBlockState());
        // Out of the water but in rain, the blaze path also takes damage: 20 more ticks lower
        // health from 19 to 18.
        host.server.overworld().setRaining(true);
        host.run(golem, "/path blaze");
        host.tick(20);
        assertEquals(18, golem.getHealth());
    }

    @Test
    void batFliesAndSeesByNight() {
        ServerPlayer bat = host.onPath("bat", false);
        host.tick(1);
        assertTrue(bat.getAbilities().mayfly);
        assertTrue(bat.hasEffect(MobEffects.BLINDNESS));
        // Day time 18000 is midnight; within 30 ticks, Night Vision replaces the daytime
        // Blindness.
        host.server.overworld().setDayTime(18000);
        host.tick(30);
        assertTrue(bat.hasEffect(MobEffects.NIGHT_VISION));
        assertFalse(bat.hasEffect(MobEffects.BLINDNESS));
        host.run(bat, "/path none");
        host.tick(1);
        assertFalse(bat.getAbilities().mayfly);
    }

    @Test
    void healthAndArmourPerPath() {
        Map<String, Integer> health = Map.of("wither", 40, "iron_golem", 40, "elder_guardian", 40, "piglin_brute", 40, "enderman", 40,
                "warden", 60, "blaze", 30, "bat", 8, "shulker", 20, "none", 20);
        ServerPlayer player = host.join("Steve", false, false);
        health.forEach((path, max) -> {
            host.run(player, "/path " + path);
            // The path is set twice so the maximum must still equal the listed value rather than a
            // stacked bonus, checked after 20 ticks.
            host.run(player, "/path " + path);
            host.tick(20);
            assertEquals(max, (int) player.getMaxHealth(), path);
            // Only the shulker path grants armour, 10 points.
            assertEquals(path.equals("shulker") ? 10 : 0, player.getArmorValue(), path);
        });
        host.run(player, "/path bat");
        // Switching to the bat's maximum of 8 clamps current health at once, without a tick.
        assertEquals(8, player.getHealth());
    }

    @Test
    void immunitiesAndWitherTouch() {
        ServerPlayer wither = host.onPath("wither", false);
        assertFalse(wither.hurt(new DamageSource(DamageTypes.LAVA, null), 4));
        ServerPlayer blaze = host.join("Alex", false, false);
        // A pathless player does take the lava hit. Those 4 points are why Alex ends at 16 after
        // the five fire hits below are all refused.
        assertTrue(blaze.hurt(new DamageSource(DamageTypes.LAVA, null), 4));
        host.run(blaze, "/path blaze");
        for (var type : List.of(DamageTypes.LAVA, DamageTypes.IN_FIRE, DamageTypes.ON_FIRE, DamageTypes.HOT_FLOOR, DamageTypes.UNATTRIBUTED_FIREBALL)) {
            assertFalse(blaze.hurt(new DamageSource(type, null), 4));
        }
        assertEquals(16, blaze.getHealth());
        Blaze victim = host.spawn(EntityType.BLAZE, 2, 0, 0);
        victim.hurt(wither.damageSources().playerAttack(wither), 1);
        // A hit from the wither path applies Wither at amplifier 2 for 100 ticks.
        assertEquals(2, victim.getEffect(MobEffects.WITHER).getAmplifier());
        assertEquals(100, victim.getEffect(MobEffects.WITHER).getDuration());
    }

    @Test
    void ironGolemTakesNoFallDamage() {
        ServerPlayer golem = host.onPath("iron_golem", false);
        assertFalse(golem.causeFallDamage(10, 1, golem.damageSources().fall()));
        ServerPlayer alex = host.join("Alex", false, false);
        assertTrue(alex.causeFallDamage(10, 1, alex.damageSources().fall()));
        // A 10-block fall at multiplier 1 deals 7 damage, which is 10 minus the 3 safe blocks,
        // taking a pathless player from 20 to 13.
        assertEquals(13, alex.getHealth());
    }

    @Test
    void dragonGlidesWithoutElytra() {
        ServerPlayer dragon = host.onPath("dragon", false);
        assertTrue(dragon.tryToStartFallFlying());
        host.tick(3);
        assertTrue(dragon.isFallFlying());
        // Gliding counts ticks as elytra flight does: three ticks give 3.
        assertEquals(3, dragon.getFallFlyingTicks());
        ServerPlayer alex = host.join("Alex", false, false);
        assertFalse(alex.tryToStartFallFlying());
        alex.startFallFlying();
        host.tick(1);
        // Forced gliding without elytra or the dragon path is cancelled on the next tick.
        assertFalse(alex.isFallFlying());
    }

    @Test
    void pathMobsKeepTheTruce() {
        // Each path maps to a mob that must refuse that player as a target but still accept
        // another player. The elder guardian pairs with the ordinary guardian, and the brute with
        // ordinary piglins.
        Map<String, EntityType<? extends Mob>> kin = Map.of("wither", EntityType.WITHER_SKELETON, "warden", EntityType.WARDEN,
                "blaze", EntityType.BLAZE, "elder_guardian", EntityType.GUARDIAN, "enderman", EntityType.ENDERMAN, "piglin_brute", EntityType.PIGLIN);
        ServerPlayer other = host.join("Alex", false, false);
        kin.forEach((path, type) -> {
            ServerPlayer player = host.onPath(path, false);
            Mob mob = host.spawn(type, 3, 0, 0);
            mob.setTarget(player);
            assertNull(mob.getTarget(), path);
            assertFalse(mob.canAttack(player), path);
            mob.setTarget(other);
            assertSame(other, mob.getTarget(), path);
            assertTrue(mob.canAttack(other), path);
        });
        ServerPlayer brute = host.onPath("piglin_brute", false);
        Piglin piglin = host.spawn(EntityType.PIGLIN, 3, 0, 0);
        // The piglin and brute brain checks for the nearest attack target must also skip the
        // brute-path player.
        assertFalse(PiglinAi.isNearestValidAttackTarget(host.server.overworld(), piglin, brute));
        assertFalse(PiglinBruteAi.isNearestValidAttackTarget(host.server.overworld(), piglin, brute));
        assertTrue(PiglinAi.isNearestValidAttackTarget(host.server.overworld(), piglin, other));
        assertTrue(PiglinBruteAi.isNearestValidAttackTarget(host.server.overworld(), piglin, other));
    }

    @Test
    void minionsSpareOwnerAndJoinItsFights() {
        ServerPlayer steve = host.join("Steve", false, false);
        Blaze minion = host.spawn(EntityType.BLAZE, 5, 0, 0);
        Blaze farMinion = host.spawn(EntityType.BLAZE, 30, 0, 0);
        // Minions are recognised by the "Steve's Minion" form of name, and a named blaze refuses
        // its owner as a target.
        minion.setCustomName(Component.literal("Steve's Minion"));
        farMinion.setCustomName(Component.literal("Steve's Minion"));
        minion.setTarget(steve);
        assertNull(minion.getTarget());
        Blaze enemy = host.spawn(EntityType.BLAZE, 8, 0, 0);
        // When the owner hits a mob, the minion 5 blocks away takes that mob as its target, while
        // the one 30 blocks away stays idle.
        enemy.hurt(steve.damageSources().playerAttack(steve), 1);
        assertSame(enemy, minion.getTarget());
        assertNull(farMinion.getTarget());
    }

    @Test
    void elderGuardianLaserNeedsCrouchAndEmptyHand() {
        ServerPlayer guardian = host.onPath("elder_guardian", false);
        Blaze target = host.spawn(EntityType.BLAZE, 0, 0, 10);
        host.tick(10);
        assertEquals(20, target.getHealth());
        guardian.setShiftKeyDown(true);
        host.tick(10);
        // Crouching with an empty main hand, ten ticks cost the blaze 3 health; a held diamond
        // stops the laser.
        assertEquals(17, target.getHealth());
        guardian.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND));
        host.tick(10);
        assertEquals(17, target.getHealth());
    }

    @Test
    void infinityPearlsSurviveDeath() {
        ServerPlayer steve = host.onPath("enderman", true);
        // A second grant adds to the stack, giving a count of 2 that survives death despite Curse
        // of Vanishing.
        host.run(steve, "/path enderman");
        steve.hurt(steve.damageSources().magic(), 100);
        ServerPlayer respawned = host.server.getPlayerList().respawn(steve);
        ItemStack pearls = respawned.getInventory().getItem(0);
        assertTrue(pearls.is(PathMod.ENCHANTED_ENDER_PEARL));
        assertEquals(2, pearls.getCount());
        assertEquals("Infinity Pearl", pearls.get(DataComponents.CUSTOM_NAME).getString());
        assertTrue(pearls.getEnchantments().keySet().stream().anyMatch(e -> e.is(Enchantments.VANISHING_CURSE)));
        assertEquals("enderman", Host.path(respawned));
    }
}
