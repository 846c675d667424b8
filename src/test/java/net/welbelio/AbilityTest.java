/*
 * Checks each path's active abilities by pressing use on the client singleton against a fresh test
 * server. It covers empty-hand projectiles and their cooldowns, the warden blast, shulker bullet
 * targeting, wither minions, bat ore markers, piglin bartering and the thrown pearl. Each test
 * joins a player through Host, sets the path with the path command, then asserts on the entities,
 * cooldowns and messages the server holds.
 */
package net.welbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.ShulkerBullet;
import net.minecraft.world.entity.projectile.hurtingprojectile.DragonFireball;
import net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball;
import net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull;
import net.minecraft.world.entity.projectile.throwableitemprojectile.ThrownEnderpearl;
import net.minecraft.world.inventory.MerchantMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class AbilityTest {
    /**
     * JUnit makes a new test instance per method by default, so each test gets its own Host and
     * server.
     */
    private final Host host = new Host();
    private final Minecraft client = Minecraft.getInstance();

    @Test
    void emptyHandFiresPathProjectile() {
        // Pairs a path with the projectile it fires, the item whose cooldown gates it, and that
        // cooldown in ticks.
        record Ability(String path, Class<? extends Projectile> type, Item item, int cooldown) { }
        for (Ability ability : List.of(new Ability("dragon", DragonFireball.class, Items.DRAGON_BREATH, 60),
                new Ability("blaze", SmallFireball.class, Items.FIRE_CHARGE, 20), new Ability("wither", WitherSkull.class, Items.WITHER_SKELETON_SKULL, 30))) {
            ServerPlayer steve = host.onPath(ability.path(), true);
            // Yaw 90 with level pitch faces negative x, which is why the shot is expected at x
            // -1.5 and at eye height.
            steve.snapTo(0, 0, 0, 90, 0);
            client.startUseItem();
            // The second press falls inside the cooldown, so exactly one projectile must exist.
            client.startUseItem();
            Projectile shot = host.all(ability.type()).get(0);
            assertEquals(1, host.all(ability.type()).size());
            assertSame(steve, shot.getOwner());
            assertEquals(-1.5, shot.getX(), 1e-6);
            assertEquals(steve.getEyeHeight(), shot.getY(), 1e-6);
            // Boundary check, for example blaze at 20 ticks: after 19 ticks the fire charge is
            // still cooling, and the 20th tick frees it.
            host.tick(ability.cooldown() - 1);
            assertTrue(steve.getCooldowns().isOnCooldown(new ItemStack(ability.item())));
            host.tick(1);
            assertFalse(steve.getCooldowns().isOnCooldown(new ItemStack(ability.item())));
            host.server.getPlayerList().remove(steve);
        }
        // A bat has no empty-hand shot, so the count stays at the three shots left by the earlier
        // paths.
        host.onPath("bat", true);
        client.startUseItem();
        assertEquals(3, host.all(Projectile.class).size());
    }

    @Test
    void wardenSonicBoomHitsMobOnLookLine() {
        ServerPlayer steve = host.onPath("warden", true);
        Blaze ahead = host.spawn(EntityType.BLAZE, 0, 0, 10);
        Blaze aside = host.spawn(EntityType.BLAZE, 10, 0, 10);
        client.startUseItem();
        // Only the blaze on the look line is hit: it loses 10 of its 20 health and is pushed up
        // 0.2 and forward 1.2. The blaze ten blocks aside is untouched.
        assertEquals(10, ahead.getHealth());
        assertEquals(0.2, ahead.getDeltaMovement().y, 1e-6);
        assertEquals(1.2, ahead.getDeltaMovement().z, 1e-6);
        assertEquals(20, aside.getHealth());
        assertTrue(steve.getCooldowns().isOnCooldown(new ItemStack(Items.ECHO_SHARD)));
    }

    @Test
    void shulkerBulletAimsAtLookTargetThenNearest() {
        ServerPlayer steve = host.onPath("shulker", true);
        // With no mob around, no bullet is fired and no cooldown is spent.
        client.startUseItem();
        assertTrue(host.all(ShulkerBullet.class).isEmpty());
        assertFalse(steve.getCooldowns().isOnCooldown(new ItemStack(Items.SHULKER_SHELL)));
        // This blaze is about 7.1 blocks away and the looked-at one is 12, so choosing the far one
        // shows that the look target beats distance.
        Blaze near = host.spawn(EntityType.BLAZE, 5, 0, -5);
        Blaze ahead = host.spawn(EntityType.BLAZE, 0, 0, 12);
        client.startUseItem();
        assertSame(ahead, host.all(ShulkerBullet.class).get(0).getTarget());
        ahead.discard();
        // Forty ticks pass before the next press; with the look target gone, the nearest mob is
        // picked.
        host.tick(40);
        client.startUseItem();
        assertSame(near, host.all(ShulkerBullet.class).get(1).getTarget());
    }

    @Test
    void witherSummonsNamedMinion() {
        ServerPlayer steve = host.onPath("wither", true);
        // A held item turns the use into a summon instead of a skull shot. The minion carries the
        // same sword, and the second press is inside the cooldown.
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.STONE_SWORD));
        client.startUseItem();
        client.startUseItem();
        WitherSkeleton minion = host.all(WitherSkeleton.class).get(0);
        assertEquals(1, host.all(WitherSkeleton.class).size());
        assertEquals("Steve's Minion", minion.getCustomName().getString());
        assertTrue(minion.getItemInHand(InteractionHand.MAIN_HAND).is(Items.STONE_SWORD));
        // After 399 ticks the sword is still cooling, so the summon cooldown is at least 400
        // ticks.
        host.tick(399);
        assertTrue(steve.getCooldowns().isOnCooldown(new ItemStack(Items.STONE_SWORD)));
    }

    @Test
    void batSenseMarksMatchingOres() {
        ServerPlayer steve = host.onPath("bat", true);
        host.server.overworld().setBlockAndUpdate(new BlockPos(3, 0, 0), Blocks.DIAMOND_ORE.defaultBlockState());
        // This ore lies 15 blocks below the player and still counts, and the deepslate variant
        // matches a diamond too; the iron ore below must be ignored.
        host.server.overworld().setBlockAndUpdate(new BlockPos(0, -15, 2), Blocks.DEEPSLATE_DIAMOND_ORE.defaultBlockState());
        host.server.overworld().setBlockAndUpdate(new BlockPos(1, 1, 1), Blocks.IRON_ORE.defaultBlockState());
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.DIAMOND));
        client.startUseItem();
        List<Shulker> markers = host.all(Shulker.class);
        assertEquals(2, markers.size());
        assertTrue(markers.stream().allMatch(m -> m.isInvisible() && m.hasGlowingTag() && m.getTags().contains("path_ore_glow")));
        assertEquals(Set.of(new BlockPos(3, 0, 0), new BlockPos(0, -15, 2)), markers.stream().map(Shulker::blockPosition).collect(Collectors.toSet()));
        assertEquals("§6Bat Sense: Found 2 ores!", Host.lastMessage(steve));
        assertTrue(steve.getCooldowns().isOnCooldown(new ItemStack(Items.DIAMOND)));
        // Raw iron is a different item, so the diamond cooldown does not block this search, which
        // marks the iron ore as a third shulker.
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.RAW_IRON));
        client.startUseItem();
        assertEquals(new BlockPos(1, 1, 1), host.all(Shulker.class).get(2).blockPosition());
        // The markers outlast 50 ticks but are gone by tick 101.
        host.tick(50);
        assertEquals(3, host.all(Shulker.class).size());
        host.tick(51);
        assertTrue(host.all(Shulker.class).isEmpty());
        // A tagged shulker added later, as after a reload, is removed within one tick on its tag
        // alone.
        Shulker reloaded = EntityType.SHULKER.create(host.server.overworld(), EntitySpawnReason.TRIGGERED);
        reloaded.addTag("path_ore_glow");
        host.server.overworld().addFreshEntity(reloaded);
        host.tick(1);
        assertTrue(reloaded.isRemoved());
        host.run(steve, "/path blaze");
        steve.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.RAW_IRON));
        client.startUseItem();
        assertTrue(host.all(Shulker.class).isEmpty());
    }

    @Test
    void piglinBruteBartersWithPiglins() {
        ServerPlayer steve = host.onPath("piglin_brute", false);
        // Only piglins open trading; a blaze opens no menu.
        steve.interactOn(host.spawn(EntityType.BLAZE, 1, 0, 0), InteractionHand.MAIN_HAND);
        assertNull(steve.containerMenu);
        steve.interactOn(host.spawn(EntityType.PIGLIN, 1, 0, 0), InteractionHand.MAIN_HAND);
        assertEquals("Piglin Bartering", steve.menuTitle.getString());
        List<MerchantOffer> offers = ((MerchantMenu) steve.containerMenu).getOffers();
        // All 17 offers cost two gold ingots, the first gives four ender pearls, and the list is
        // the player's own merchantOffers.
        assertEquals(17, offers.size());
        assertTrue(offers.stream().allMatch(o -> o.getItemCostA().item() == Items.GOLD_INGOT && o.getItemCostA().count() == 2));
        assertTrue(offers.get(0).getResult().is(Items.ENDER_PEARL) && offers.get(0).getResult().getCount() == 4);
        assertSame(offers, steve.merchantOffers);
        // A player with no path gets no menu from a piglin.
        ServerPlayer alex = host.join("Alex", false, false);
        alex.interactOn(host.spawn(EntityType.PIGLIN, 1, 0, 0), InteractionHand.MAIN_HAND);
        assertNull(alex.containerMenu);
    }

    @Test
    void infinityPearlIsThrownAndKept() {
        ServerPlayer steve = host.onPath("enderman", true);
        client.startUseItem();
        assertSame(steve, host.all(ThrownEnderpearl.class).get(0).getOwner());
        assertTrue(steve.getItemInHand(InteractionHand.MAIN_HAND).is(PathMod.ENCHANTED_ENDER_PEARL));
    }
}
