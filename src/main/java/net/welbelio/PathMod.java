/*
 * Gives each player a named "path" that changes their stats and unlocks mob-themed abilities. The
 * path is stored on the player through PathAccessor, and the command handler sets it. After that,
 * updatePlayerAttributes applies health and armor modifiers, and syncPath sends the value to the
 * player and to everyone tracking them. Empty client-to-server payloads act as ability triggers:
 * each receiver checks the sender's path and an item-keyed cooldown before spawning projectiles, a
 * minion or a raycast hit. Event hooks carry the path across respawns, run the bat ore scan and
 * piglin bartering, and tick GlowManager, which discards the temporary glowing markers the scan
 * spawns.
 */
package net.welbelio;

import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.commands.Commands;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fabric entry point; all shared state is held in static fields and in GlowManager's map rather
 * than in the instance.
 */
public class PathMod implements ModInitializer {
	public static final String MOD_ID = "path";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * The same key is handed to the item's Properties and to the registry call in onInitialize, so
	 * the two must stay identical.
	 */
	public static final net.minecraft.resources.ResourceKey<net.minecraft.world.item.Item> ENCHANTED_ENDER_PEARL_KEY = net.minecraft.resources.ResourceKey.create(
			net.minecraft.core.registries.Registries.ITEM,
			Identifier.fromNamespaceAndPath(MOD_ID, "enchanted_ender_pearl"));

	/**
	 * Built when the class loads; stacksTo(1) caps the normal stack size, and setId binds the
	 * properties to the registry key declared above.
	 */
	public static final net.minecraft.world.item.Item ENCHANTED_ENDER_PEARL = new EnchantedEnderpearlItem(
			new net.minecraft.world.item.Item.Properties()
					.stacksTo(1)
					.setId(ENCHANTED_ENDER_PEARL_KEY));

	/**
	 * Fixed ids let updatePlayerAttributes remove the previous path's modifier by id before adding
	 * a new one, so repeated calls replace rather than stack.
	 */
	public static final net.minecraft.resources.Identifier PATH_HEALTH_MODIFIER_ID = net.minecraft.resources.Identifier
			.fromNamespaceAndPath(MOD_ID, "health_modifier");
	public static final net.minecraft.resources.Identifier PATH_ARMOR_MODIFIER_ID = net.minecraft.resources.Identifier
			.fromNamespaceAndPath(MOD_ID, "armor_modifier");

	/**
	 * Only registers items, codecs, commands and callbacks; every behavior below runs later,
	 * inside the callbacks installed here.
	 */
	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Path Mod...");

		// Register items
		net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.ITEM,
				ENCHANTED_ENDER_PEARL_KEY, ENCHANTED_ENDER_PEARL);

		// Payload Registration
		PayloadTypeRegistry.clientboundPlay().register(PathSyncPayload.TYPE, PathSyncPayload.CODEC);
		// The serverbound payloads carry no fields; their arrival alone asks for an ability, and
		// the matching receiver decides whether to honor it.
		PayloadTypeRegistry.serverboundPlay().register(DragonBreathPayload.TYPE, DragonBreathPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(BlazeFireballPayload.TYPE, BlazeFireballPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(WardenSonicBoomPayload.TYPE, WardenSonicBoomPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(WitherSkullPayload.TYPE, WitherSkullPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(SummonWitherSkeletonPayload.TYPE,
				SummonWitherSkeletonPayload.CODEC);
		PayloadTypeRegistry.serverboundPlay().register(ShulkerBulletPayload.TYPE, ShulkerBulletPayload.CODEC);

		// Command Registration
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			// Two forms share the literal: one word sets the caller's own path, while a target
			// selector followed by a word sets other players' paths and needs admin permission.
			dispatcher.register(Commands.literal("path")
					.then(Commands.argument("pathName", StringArgumentType.word())
							.suggests((context, builder) -> net.minecraft.commands.SharedSuggestionProvider.suggest(
									new String[] { "none", "wither", "dragon", "enderman", "elder_guardian", "warden",
											"iron_golem", "bat", "blaze", "shulker", "piglin_brute" },
									builder))
							.executes(context -> {
								// getPlayerOrException makes the self form fail when the source is
								// not a player, such as the server console.
								ServerPlayer player = context.getSource().getPlayerOrException();
								String pathName = StringArgumentType.getString(context, "pathName");
								// The result becomes the command's return value: 1 for the caller
								// on success, or 0 when the name is rejected.
								return setPlayerPath(List.of(player), pathName, context.getSource());
							}))
					.then(Commands.argument("targets", net.minecraft.commands.arguments.EntityArgument.players())
							.requires(source -> source.permissions().hasPermission(
									net.minecraft.server.permissions.Permissions.COMMANDS_ADMIN))
							.then(Commands.argument("pathName", StringArgumentType.word())
									.suggests((context, builder) -> net.minecraft.commands.SharedSuggestionProvider
											.suggest(new String[] { "none", "wither", "dragon", "enderman",
													"elder_guardian", "warden", "iron_golem", "bat", "blaze", "shulker",
													"piglin_brute" }, builder))
									.executes(context -> {
										// EntityArgument.players accepts selectors such as @a, so
										// one run can change many players; the count of changed
										// players is returned.
										java.util.Collection<ServerPlayer> targets = net.minecraft.commands.arguments.EntityArgument
												.getPlayers(context, "targets");
										String pathName = StringArgumentType.getString(context, "pathName");
										return setPlayerPath(targets, pathName, context.getSource());
									}))));
		});

		// Networking Receivers
		ServerPlayNetworking.registerGlobalReceiver(DragonBreathPayload.TYPE, (payload, context) -> {
			// The body runs as a task on the server thread; path and cooldown are checked here, so
			// the packet only requests the ability and a player on another path gets nothing.
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				if (((PathAccessor) player).path$getPath().equals("dragon")) {
					// The stack is only a cooldown key: cooldowns are tracked per item, so each
					// ability borrows a different item as its timer, and a real item of that kind
					// held by the player shares the same timer.
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.DRAGON_BREATH);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						// Set before spawning, so a second packet in the same window finds the
						// cooldown already active and does nothing.
						player.getCooldowns().addCooldown(checker, 60); // 3 seconds
						Vec3 look = player.getLookAngle();
						// The third argument is the movement vector, a tenth of the unit look
						// vector; the spawn point sits 1.5 blocks ahead horizontally and near eye
						// level, so the fireball starts clear of the shooter.
						net.minecraft.world.entity.projectile.hurtingprojectile.DragonFireball fireball = new net.minecraft.world.entity.projectile.hurtingprojectile.DragonFireball(
								player.level(), player, new Vec3(look.x * 0.1, look.y * 0.1, look.z * 0.1));
						fireball.setPos(player.getX() + look.x * 1.5,
								player.getY() + player.getEyeHeight() + look.y * 0.5,
								player.getZ() + look.z * 1.5);
						player.level().addFreshEntity(fireball);
						player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
								SoundEvents.ENDER_DRAGON_GROWL, SoundSource.PLAYERS, 1.0f, 1.2f);
						// The true flag also sends the arm swing to the shooter's own client,
						// since the trigger arrived as a bare packet rather than a normal use
						// action.
						player.swing(InteractionHand.MAIN_HAND, true);
					}
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(BlazeFireballPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				if (((PathAccessor) player).path$getPath().equals("blaze")) {
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.FIRE_CHARGE);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						player.getCooldowns().addCooldown(checker, 20); // 1 second
						Vec3 look = player.getLookAngle();
						// Unlike the dragon fireball, the small fireball gets the full unit look
						// vector as its movement.
						net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball fireball = new net.minecraft.world.entity.projectile.hurtingprojectile.SmallFireball(
								player.level(), player, look);
						fireball.setPos(player.getX() + look.x * 1.5,
								player.getY() + player.getEyeHeight() + look.y * 0.5,
								player.getZ() + look.z * 1.5);
						player.level().addFreshEntity(fireball);
						player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
								SoundEvents.BLAZE_SHOOT, SoundSource.PLAYERS, 1.0f, 1.0f);
						player.swing(InteractionHand.MAIN_HAND, true);
					}
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(WardenSonicBoomPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				if (((PathAccessor) player).path$getPath().equals("warden")) {
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.ECHO_SHARD);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						// The cooldown starts before the raycast, so a boom that hits nothing
						// still costs the full 3 seconds.
						player.getCooldowns().addCooldown(checker, 60); // 3 seconds

						// Raycast for the closest living entity along the look direction
						Vec3 eyePos = player.getEyePosition(1.0f);
						Vec3 look = player.getLookAngle();
						// The search box is the player's box stretched 20 blocks along the look
						// and padded by 2, which bounds the candidates before the per-entity
						// segment test.
						double range = 20.0;
						Vec3 end = eyePos.add(look.scale(range));
						net.minecraft.world.phys.AABB box = player.getBoundingBox()
								.expandTowards(look.scale(range)).inflate(2.0);

						// Only pickable living entities count, and getEntities already leaves out
						// the player passed as the first argument.
						java.util.List<Entity> entities = player.level().getEntities(player, box,
								e -> e instanceof LivingEntity && e.isPickable());
						LivingEntity target = null;
						// Starts at the full range, so with no hit it stays 20 and the particle
						// trail below runs the whole distance.
						double closestDist = range;

						for (Entity entity : entities) {
							net.minecraft.world.phys.AABB entityBox = entity.getBoundingBox()
									.inflate(entity.getPickRadius() + 0.5);
							java.util.Optional<Vec3> hit = entityBox.clip(eyePos, end);
							if (hit.isPresent()) {
								double distance = eyePos.distanceTo(hit.get());
								// Strict less-than keeps the first entity found when two hits are
								// equally close; the nearest hit along the segment wins.
								if (distance < closestDist) {
									target = (LivingEntity) entity;
									closestDist = distance;
								}
							}
						}

						// Visual effect (Particles)
						if (player.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
							Vec3 step = look.normalize().scale(0.5);
							// One step per half block; e.g. a hit at 7.3 blocks gives 14 steps,
							// and the i % 3 filter draws particles at steps 0, 3, 6, 9 and 12,
							// while a miss gives 40 steps and 14 particles.
							int steps = (int) (closestDist / 0.5);
							for (int i = 0; i < steps; i++) {
								if (i % 3 == 0) { // Don't spam too many particles
									Vec3 pos = eyePos.add(step.scale(i));
									serverLevel.sendParticles(ParticleTypes.SONIC_BOOM, pos.x, pos.y, pos.z, 1, 0, 0, 0,
											0);
								}
							}

							// Damage is only applied inside the ServerLevel branch, because
							// hurtServer needs that level type.
							if (target != null) {
								// Apply damage and knockback
								target.hurtServer(serverLevel, player.damageSources().sonicBoom(player), 10.0f);

								// Setting the motion after the hit means this vector replaces
								// whatever motion the target had; e.g. a flat look along +x yields
								// (1.2, 0.2, 0).
								Vec3 knockbackVec = look.scale(1.2).add(0, 0.2, 0);
								target.setDeltaMovement(knockbackVec.x, knockbackVec.y, knockbackVec.z);
								// Marks the velocity change so the server sends it to clients;
								// without it the push would not show on the target's client.
								target.hurtMarked = true;
							}
						}

						player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
								SoundEvents.WARDEN_SONIC_BOOM, SoundSource.PLAYERS, 1.0f, 1.0f);
						player.swing(InteractionHand.MAIN_HAND, true);
					}
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(WitherSkullPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				if (((PathAccessor) player).path$getPath().equals("wither")) {
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.WITHER_SKELETON_SKULL);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						// 30 ticks is 1.5 seconds; the skull uses the same spawn offset as the
						// fireballs.
						player.getCooldowns().addCooldown(checker, 30); // 1.5 seconds
						Vec3 look = player.getLookAngle();
						net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull skull = new net.minecraft.world.entity.projectile.hurtingprojectile.WitherSkull(
								player.level(), player, look);
						skull.setPos(player.getX() + look.x * 1.5,
								player.getY() + player.getEyeHeight() + look.y * 0.5,
								player.getZ() + look.z * 1.5);
						player.level().addFreshEntity(skull);
						player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
								SoundEvents.WITHER_SHOOT, SoundSource.PLAYERS, 1.0f, 1.0f);
						player.swing(InteractionHand.MAIN_HAND, true);
					}
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(SummonWitherSkeletonPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				// Also tied to the wither path, but keyed on a different item than the skull, so
				// the two wither abilities run on independent timers.
				if (((PathAccessor) player).path$getPath().equals("wither")) {
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.STONE_SWORD);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						// The cooldown is applied before the entity is created, so even a null
						// result from create uses up the 20 seconds.
						player.getCooldowns().addCooldown(checker, 400); // 20 seconds

						// create can return null, and everything after it is skipped in that case,
						// including the effects and the swing.
						net.minecraft.world.entity.monster.skeleton.WitherSkeleton skeleton = net.minecraft.world.entity.EntityType.WITHER_SKELETON
								.create(player.level(),
										net.minecraft.world.entity.EntitySpawnReason.TRIGGERED);
						if (skeleton != null) {
							// snapTo places the skeleton half a block above the player's feet and
							// gives it the player's yaw and pitch.
							skeleton.snapTo(player.getX(), player.getY() + 0.5, player.getZ(), player.getYRot(),
									player.getXRot());
							skeleton.setItemInHand(InteractionHand.MAIN_HAND,
									new net.minecraft.world.item.ItemStack(
											net.minecraft.world.item.Items.STONE_SWORD));
							// The name uses the summoner's scoreboard name; it labels the skeleton
							// but sets no owner or allegiance.
							skeleton.setCustomName(net.minecraft.network.chat.Component
									.literal(player.getScoreboardName() + "'s Minion"));
							player.level().addFreshEntity(skeleton);

							if (player.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
								// Twenty smoke particles spread up to half a block on each axis
								// around the player's chest height mark the summon.
								serverLevel.sendParticles(ParticleTypes.LARGE_SMOKE, player.getX(), player.getY() + 1,
										player.getZ(), 20, 0.5, 0.5, 0.5, 0);
							}

							player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
									SoundEvents.WITHER_SKELETON_AMBIENT, SoundSource.PLAYERS, 1.0f, 1.0f);
							player.swing(InteractionHand.MAIN_HAND, true);
						}
					}
				}
			});
		});

		ServerPlayNetworking.registerGlobalReceiver(ShulkerBulletPayload.TYPE, (payload, context) -> {
			context.server().execute(() -> {
				ServerPlayer player = context.player();
				if (((PathAccessor) player).path$getPath().equals("shulker")) {
					net.minecraft.world.item.ItemStack checker = new net.minecraft.world.item.ItemStack(
							net.minecraft.world.item.Items.SHULKER_SHELL);
					if (!player.getCooldowns().isOnCooldown(checker)) {
						// Targeting has two tiers; if neither finds anything, no bullet is fired
						// and the cooldown is left untouched.
						LivingEntity target = null;

						// Priority 1: Look target
						Vec3 eyePos = player.getEyePosition(1.0f);
						Vec3 look = player.getLookAngle();
						double range = 20.0;
						Vec3 end = eyePos.add(look.scale(range));
						net.minecraft.world.phys.AABB box = player.getBoundingBox()
								.expandTowards(look.scale(range)).inflate(2.0);

						java.util.List<Entity> lookTargets = player.level().getEntities(player, box,
								e -> e instanceof LivingEntity && e.isPickable());
						// Same look raycast as the sonic boom: a 20-block segment tested against
						// entity boxes padded by pick radius plus 0.5.
						double closestDist = range;
						for (Entity entity : lookTargets) {
							net.minecraft.world.phys.AABB entityBox = entity.getBoundingBox()
									.inflate(entity.getPickRadius() + 0.5);
							java.util.Optional<Vec3> hit = entityBox.clip(eyePos, end);
							if (hit.isPresent()) {
								double distance = eyePos.distanceTo(hit.get());
								if (distance < closestDist) {
									target = (LivingEntity) entity;
									closestDist = distance;
								}
							}
						}

						// Priority 2: Nearest living entity if no look target (within 15 blocks)
						if (target == null) {
							// The box is a cube that extends 15 blocks past the player's box; the
							// distance check below trims it to a 15-block sphere.
							net.minecraft.world.phys.AABB searchBox = player.getBoundingBox().inflate(15.0);
							java.util.List<LivingEntity> nearby = player.level().getEntitiesOfClass(
									LivingEntity.class,
									searchBox,
									e -> e != player && e.isAlive());
							double nearestDist = 15.0;
							for (LivingEntity candidate : nearby) {
								// distanceTo measures between entity positions, so the fallback
								// picks whichever living entity stands nearest, in any direction.
								double d = player.distanceTo(candidate);
								if (d < nearestDist) {
									nearestDist = d;
									target = candidate;
								}
							}
						}

						if (target != null) {
							// Set only after a target is found, so pressing the key with nothing
							// in reach costs no cooldown.
							player.getCooldowns().addCooldown(checker, 40); // 2 seconds
							// The bullet homes on the chosen target; its starting axis comes from
							// the player's horizontal facing.
							net.minecraft.world.entity.projectile.ShulkerBullet bullet = new net.minecraft.world.entity.projectile.ShulkerBullet(
									player.level(), player, target, player.getDirection().getAxis());
							bullet.setPos(player.getX() + look.x * 1.5,
									player.getY() + player.getEyeHeight() + look.y * 0.5,
									player.getZ() + look.z * 1.5);
							player.level().addFreshEntity(bullet);
							player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
									SoundEvents.SHULKER_SHOOT, SoundSource.PLAYERS, 1.0f, 1.0f);
							player.swing(InteractionHand.MAIN_HAND, true);
						}
					}
				}
			});
		});

		// Networking Events
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// Sends the stored path once the connection is in play state, so the joining client
			// learns its own path.
			syncPath(handler.player);
		});

		// Runs whenever a new player object replaces the old one; the alive flag is ignored, so
		// the path carries over after both death and non-death copies.
		ServerPlayerEvents.COPY_FROM.register((oldP, newP, alive) -> {
			String path = ((PathAccessor) oldP).path$getPath();
			((PathAccessor) newP).path$setPath(path);
			// Transient modifiers are not saved with the player, so the new player object needs
			// them applied again.
			updatePlayerAttributes(newP);

			// The count is read from the old player; when it is zero or less, no pearls are
			// recreated.
			int count = ((PathAccessor) oldP).path$getSavedPearlCount();
			if (count > 0) {
				net.minecraft.world.item.ItemStack restoredPearls = new net.minecraft.world.item.ItemStack(
						ENCHANTED_ENDER_PEARL, count);
				// Named and cursed the same way as the pearl the command gives, so restored pearls
				// match newly granted ones.
				restoredPearls.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME,
						net.minecraft.network.chat.Component
								.literal("Infinity Pearl"));

				// Add Vanishing Curse
				newP.level().registryAccess()
						.lookup(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.flatMap(registry -> registry
								.get(net.minecraft.world.item.enchantment.Enchantments.VANISHING_CURSE))
						.ifPresent(
								(net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> holder) -> restoredPearls
										.enchant(holder, 1));

				// Inventory.add reports whether the stack fit; that result is not checked here.
				newP.getInventory().add(restoredPearls);
			}
		});

		// A respawned player is a new entity with a new id, so clients need a fresh sync keyed to
		// that id.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldP, newP, alive) -> {
			syncPath(newP);
		});

		// Server Tick (ore glow indicators)
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			// Runs once at the end of each server tick, so GlowManager counts in server ticks.
			GlowManager.tick();
		});
		// A marker saved with an unloaded chunk comes back untracked; with no ticks left it is discarded.
		net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity.getTags().contains("path_ore_glow"))
				GlowManager.add(entity, 0);
		});

		// Item Use Events (Bat Sense)
		net.fabricmc.fabric.api.event.player.UseItemCallback.EVENT.register((player, level, hand) -> {
			// Only the server side with the main hand acts; every other call falls through to PASS
			// and normal item use.
			if (!level.isClientSide() && hand == InteractionHand.MAIN_HAND) {
				String path = ((PathAccessor) player).path$getPath();
				if (path.equals("bat")) {
					net.minecraft.world.item.ItemStack stack = player.getItemInHand(hand);
					// Only the eleven scan materials trigger the sense; any other held item leaves
					// normal use alone.
					if (isScanItem(stack.getItem())) {
						if (player instanceof ServerPlayer serverPlayer
								&& !serverPlayer.getCooldowns().isOnCooldown(stack)) {
							scanAndHighlightOres(serverPlayer, stack.getItem());
							level.playSound(null, player.getX(), player.getY(), player.getZ(), SoundEvents.BAT_TAKEOFF,
									SoundSource.PLAYERS, 1.0f, 1.2f);
							// Applied after the scan; 100 ticks is 5 seconds.
							serverPlayer.getCooldowns().addCooldown(stack, 100); // 5 seconds
							// SUCCESS ends handling, so the held item's normal use does not run
							// when a scan happens.
							return net.minecraft.world.InteractionResult.SUCCESS;
						}
					}
				}
			}
			return net.minecraft.world.InteractionResult.PASS;
		});

		// Entity Interaction (Piglin Brute Bartering)
		net.fabricmc.fabric.api.event.player.UseEntityCallback.EVENT.register((player, level, hand, entity, hit) -> {
			// Only entities of the Piglin class qualify, and only for main-hand clicks on the
			// server.
			if (!level.isClientSide() && hand == InteractionHand.MAIN_HAND && entity instanceof net.minecraft.world.entity.monster.piglin.Piglin) {
				String path = ((PathAccessor) player).path$getPath();
				if (path.equals("piglin_brute") && player instanceof ServerPlayer serverPlayer) {
					// A standalone merchant stands in for a trader; the piglin itself takes no
					// part in the trades.
					net.minecraft.world.entity.npc.ClientSideMerchant merchant = new net.minecraft.world.entity.npc.ClientSideMerchant(serverPlayer);
					// A fresh offer list is built on every click, so use counts never carry over
					// between openings.
					merchant.overrideOffers(getPiglinBarteringOffers());

					// openMenu returns the container id only when a menu opened; the offers are
					// then sent with merchant level 1, no xp, and the progress and restock
					// displays off.
					serverPlayer.openMenu(new net.minecraft.world.SimpleMenuProvider(
							(id, inv, p) -> new net.minecraft.world.inventory.MerchantMenu(id, inv, merchant),
							net.minecraft.network.chat.Component.literal("Piglin Bartering")))
							.ifPresent(id -> serverPlayer.sendMerchantOffers(id, merchant.getOffers(), 1, 0, false, false));

					// SUCCESS stops vanilla interaction with the piglin for players on the
					// piglin_brute path.
					return net.minecraft.world.InteractionResult.SUCCESS;
				}
			}
			return net.minecraft.world.InteractionResult.PASS;
		});
	}

	/**
	 * Builds seventeen fixed trades, each costing 2 gold ingots, usable 999 times, giving no xp
	 * and using a price multiplier of 0.
	 */
	private static net.minecraft.world.item.trading.MerchantOffers getPiglinBarteringOffers() {
		net.minecraft.world.item.trading.MerchantOffers offers = new net.minecraft.world.item.trading.MerchantOffers();

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.ENDER_PEARL, 4), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.OBSIDIAN, 1), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.CRYING_OBSIDIAN, 3), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.FIRE_CHARGE, 1), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.GRAVEL, 16), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.LEATHER, 4), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.NETHER_BRICK, 8), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.QUARTZ, 12), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.STRING, 8), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.MAGMA_CREAM, 1), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.SOUL_SAND, 8), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.IRON_NUGGET, 16), 999, 0, 0f));

		// Potion results need PotionContents.createItemStack to attach the potion type, which a
		// plain ItemStack of POTION would lack.
		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				net.minecraft.world.item.alchemy.PotionContents.createItemStack(net.minecraft.world.item.Items.POTION,
						net.minecraft.world.item.alchemy.Potions.FIRE_RESISTANCE),
				999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				net.minecraft.world.item.alchemy.PotionContents.createItemStack(net.minecraft.world.item.Items.SPLASH_POTION,
						net.minecraft.world.item.alchemy.Potions.FIRE_RESISTANCE),
				999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				net.minecraft.world.item.alchemy.PotionContents.createItemStack(net.minecraft.world.item.Items.POTION,
						net.minecraft.world.item.alchemy.Potions.WATER),
				999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.SPECTRAL_ARROW, 12), 999, 0, 0f));

		offers.add(new net.minecraft.world.item.trading.MerchantOffer(
				new net.minecraft.world.item.trading.ItemCost(net.minecraft.world.item.Items.GOLD_INGOT, 2),
				new net.minecraft.world.item.ItemStack(net.minecraft.world.item.Items.IRON_BOOTS, 1), 999, 0, 0f));

		return offers;
	}

	/**
	 * Validates once, then applies to every target; returns 0 on a bad name, or the number of
	 * players changed otherwise.
	 */
	private static int setPlayerPath(java.util.Collection<ServerPlayer> targets, String pathName,
			net.minecraft.commands.CommandSourceStack source) {
		// A bad name changes no one, so a mistyped name never leaves part of a selector updated.
		if (!isValidPath(pathName)) {
			source.sendFailure(net.minecraft.network.chat.Component.literal("Invalid path name! Choose from: none, wither, dragon, enderman, elder_guardian, warden, iron_golem, bat, blaze, shulker, piglin_brute."));
			return 0;
		}

		// For each player the order is store, then attributes, then sync, because both later steps
		// read the path that was just stored.
		for (ServerPlayer player : targets) {
			((PathAccessor) player).path$setPath(pathName);
			updatePlayerAttributes(player);
			syncPath(player);

			// A pearl is added on every run that sets enderman, including when the player already
			// had that path.
			if (pathName.equals("enderman")) {
				net.minecraft.world.item.ItemStack infinityPearl = new net.minecraft.world.item.ItemStack(
						ENCHANTED_ENDER_PEARL);
				infinityPearl.set(net.minecraft.core.component.DataComponents.CUSTOM_NAME,
						net.minecraft.network.chat.Component
								.literal("Infinity Pearl"));

				// Add Vanishing Curse
				player.level().registryAccess()
						.lookup(net.minecraft.core.registries.Registries.ENCHANTMENT)
						.flatMap(registry -> registry
								.get(net.minecraft.world.item.enchantment.Enchantments.VANISHING_CURSE))
						.ifPresent(
								(net.minecraft.core.Holder<net.minecraft.world.item.enchantment.Enchantment> holder) -> infinityPearl
										.enchant(holder, 1));

				player.getInventory().add(infinityPearl);
			}
		}

		// One target is named in the feedback; several are reported by count; the true flag also
		// broadcasts the message to operators.
		if (targets.size() == 1) {
			ServerPlayer target = targets.iterator().next();
			source.sendSuccess(
					() -> net.minecraft.network.chat.Component
							.literal("Set path of " + target.getScoreboardName() + " to " + pathName),
					true);
		} else {
			source.sendSuccess(
					() -> net.minecraft.network.chat.Component
							.literal("Set path of " + targets.size() + " players to " + pathName),
					true);
		}
		return targets.size();
	}

	/**
	 * Exact, case-sensitive match against the same eleven names used in the suggestions and the
	 * error text, so all three lists must change together.
	 */
	private static boolean isValidPath(String pathName) {
		return pathName.equals("none") || pathName.equals("wither") || pathName.equals("dragon")
				|| pathName.equals("enderman") || pathName.equals("elder_guardian") || pathName.equals("warden")
				|| pathName.equals("iron_golem") || pathName.equals("bat") || pathName.equals("blaze")
				|| pathName.equals("shulker") || pathName.equals("piglin_brute");
	}

	/**
	 * Sends to the player and then to each player tracking them, so nearby clients can react to
	 * this player's path too.
	 */
	public static void syncPath(ServerPlayer player) {
		String path = ((PathAccessor) player).path$getPath();
		// The entity id tells receiving clients which player the path belongs to, since trackers
		// get other players' paths.
		PathSyncPayload payload = new PathSyncPayload(player.getId(), path);

		// Sync to player themselves
		ServerPlayNetworking.send(player, payload);

		// Sync to others tracking this player
		PlayerLookup.tracking(player).forEach(tracker -> ServerPlayNetworking.send(tracker, payload));
	}

	/**
	 * Reads the stored path and rebuilds both modifiers from scratch; it is safe to call
	 * repeatedly because each modifier is removed before it is re-added.
	 */
	public static void updatePlayerAttributes(net.minecraft.world.entity.player.Player player) {
		String path = ((PathAccessor) player).path$getPath();

		// Health Modifier
		net.minecraft.world.entity.ai.attributes.AttributeInstance healthAttr = player
				.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.MAX_HEALTH);
		if (healthAttr != null) {
			// Removing by id first means switching paths replaces the old bonus instead of adding
			// on top of it.
			healthAttr.removeModifier(PATH_HEALTH_MODIFIER_ID);

			// Flat points added to max health: 20, 40, 10 or 20 for the listed paths; bat
			// subtracts 12, so a base of 20 becomes 8; none, dragon, shulker and any other name
			// get 0.
			double extraHealth = switch (path) {
				case "wither", "iron_golem", "elder_guardian", "piglin_brute" -> 20.0; // 10 Hearts
				case "warden" -> 40.0; // 20 Hearts
				case "blaze" -> 10.0; // 5 Hearts
				case "bat" -> -12.0; // 6 Hearts (total 4 if 10 base)
				case "enderman" -> 20.0; // 10 Hearts
				default -> 0.0;
			};

			// A zero bonus adds no modifier, which leaves the attribute at its base once the old
			// one is removed.
			if (extraHealth != 0) {
				healthAttr.addTransientModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
						PATH_HEALTH_MODIFIER_ID,
						extraHealth,
						net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE));
			}

			// Safety: ensure health doesn't exceed new max
			if (player.getHealth() > player.getMaxHealth()) {
				// E.g. a warden at 60 of 60 health switching to none drops to max 20, so health is
				// clamped to 20; raising the max never refills health.
				player.setHealth(player.getMaxHealth());
			}
		}

		// Armor Modifier
		net.minecraft.world.entity.ai.attributes.AttributeInstance armorAttr = player
				.getAttribute(net.minecraft.world.entity.ai.attributes.Attributes.ARMOR);
		if (armorAttr != null) {
			// The armor bonus follows the same remove-then-add rule; only shulker gets +10, and
			// every other path ends with no armor modifier.
			armorAttr.removeModifier(PATH_ARMOR_MODIFIER_ID);
			if (path.equals("shulker")) {
				armorAttr.addTransientModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(
						PATH_ARMOR_MODIFIER_ID,
						10.0,
						net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation.ADD_VALUE));
			}
		}
	}

	/**
	 * Tracks short-lived marker entities by remaining tick count. Entries live only in memory, so
	 * markers still in the world when the server stops are discarded only when they load again.
	 */
	public static class GlowManager {
		/**
		 * A concurrent map lets tick() update and remove entries while iterating over them without
		 * throwing.
		 */
		private static final java.util.Map<Entity, Integer> INDICATORS = new java.util.concurrent.ConcurrentHashMap<>();

		/**
		 * Adding an entity already tracked replaces its remaining count instead of adding a second
		 * entry.
		 */
		public static void add(Entity entity, int duration) {
			INDICATORS.put(entity, duration);
		}

		/**
		 * Counts each marker down once per call; e.g. a marker added with 100 is decremented 100
		 * times and discarded on the 101st call.
		 */
		public static void tick() {
			INDICATORS.forEach((entity, count) -> {
				// A marker that dies early is not alive, so it is discarded and dropped on the
				// next call even with ticks left.
				if (count > 0 && entity.isAlive()) {
					INDICATORS.put(entity, count - 1);
				} else {
					// Discarding removes the marker from the world; removing the entry stops
					// further ticks for that entity.
					entity.discard();
					INDICATORS.remove(entity);
				}
			});
		}
	}

	/**
	 * Acts only on the server for players on the elder_guardian path, while crouching with an
	 * empty main hand and a target within 20 blocks.
	 */
	public static void tickElderGuardianLaser(Player player) {
		if (player.level().isClientSide())
			return;

		String path = ((PathAccessor) player).path$getPath();
		if (!path.equals("elder_guardian"))
			return;

		if (player.isCrouching() && player.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
			// Returns the nearest pickable living entity the look line crosses, or null, in which
			// case nothing is drawn or damaged.
			LivingEntity target = getLaserTarget(player, 20.0);
			if (target != null) {
				// Visual Laser Beam (Particles)
				if (player.level() instanceof net.minecraft.server.level.ServerLevel serverLevel) {
					Vec3 start = player.getEyePosition(1.0f);
					// The beam ends at the target's mid-height rather than its feet, so it meets
					// the body.
					Vec3 end = target.position().add(0, target.getBbHeight() / 2, 0);
					Vec3 line = end.subtract(start);
					double dist = line.length();
					// Skips drawing when the target is within 0.1 blocks, where normalizing the
					// near-zero line would be unreliable.
					if (dist > 0.1) {
						Vec3 step = line.normalize().scale(0.5);
						// E.g. 8.2 blocks gives 16 steps a half block apart: 16 glow particles,
						// with bubbles on the 8 even steps.
						int steps = (int) (dist / 0.5);
						for (int i = 0; i < steps; i++) {
							Vec3 pos = start.add(step.scale(i));
							serverLevel.sendParticles(ParticleTypes.GLOW, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
							if (i % 2 == 0) {
								serverLevel.sendParticles(ParticleTypes.BUBBLE, pos.x, pos.y, pos.z, 1, 0, 0, 0, 0);
							}
						}
					}
				}

				// Damage logic (every 10 ticks / 0.5s)
				if (player.tickCount % 10 == 0) {
					// The cadence comes from player.tickCount, so damage lands only on calls made
					// on a tick that is a multiple of 10; at one call per tick that is 3 magic
					// damage twice a second.
					target.hurtServer((net.minecraft.server.level.ServerLevel) player.level(),
							player.damageSources().magic(), 3.0f);

					// Laser sound
					player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
							SoundEvents.GUARDIAN_ATTACK, SoundSource.PLAYERS, 1.0f, 1.5f);

					// Curse sound every 20 ticks
					if (player.tickCount % 20 == 0) {
						// Nested inside the 10-tick check, so the curse sound plays on every
						// second damage pulse.
						player.level().playSound(null, player.getX(), player.getY(), player.getZ(),
								SoundEvents.ELDER_GUARDIAN_CURSE, SoundSource.PLAYERS, 0.5f, 2.0f);
					}
				}
			}
		}
	}

	/**
	 * The same segment-versus-box test as the ability receivers, but with a padding of 1 and boxes
	 * grown only by pick radius, so aiming must be tighter.
	 */
	private static LivingEntity getLaserTarget(Player player, double range) {
		Vec3 eyePos = player.getEyePosition(1.0f);
		Vec3 look = player.getLookAngle();
		Vec3 end = eyePos.add(look.scale(range));
		net.minecraft.world.phys.AABB box = player.getBoundingBox()
				.expandTowards(look.scale(range)).inflate(1.0);

		java.util.List<Entity> entities = player.level().getEntities(player, box,
				e -> e instanceof LivingEntity && e.isPickable());
		LivingEntity target = null;
		double closestDist = range;

		for (Entity entity : entities) {
			net.minecraft.world.phys.AABB entityBox = entity.getBoundingBox().inflate(entity.getPickRadius());
			java.util.Optional<Vec3> hit = entityBox.clip(eyePos, end);
			if (hit.isPresent()) {
				double distance = eyePos.distanceTo(hit.get());
				if (distance < closestDist) {
					target = (LivingEntity) entity;
					closestDist = distance;
				}
			}
		}
		// Null when nothing is crossed closer than the range.
		return target;
	}

	/**
	 * The set of held items that start a scan; each maps to an ore family in isMatchingOre.
	 */
	private static boolean isScanItem(net.minecraft.world.item.Item item) {
		return item == net.minecraft.world.item.Items.DIAMOND ||
				item == net.minecraft.world.item.Items.GOLD_INGOT ||
				item == net.minecraft.world.item.Items.RAW_GOLD ||
				item == net.minecraft.world.item.Items.IRON_INGOT ||
				item == net.minecraft.world.item.Items.RAW_IRON ||
				item == net.minecraft.world.item.Items.COAL ||
				item == net.minecraft.world.item.Items.EMERALD ||
				item == net.minecraft.world.item.Items.REDSTONE ||
				item == net.minecraft.world.item.Items.LAPIS_LAZULI ||
				item == net.minecraft.world.item.Items.COPPER_INGOT ||
				item == net.minecraft.world.item.Items.RAW_COPPER;
	}

	/**
	 * Matches by registry name: the block's path must contain both the material word and "ore", so
	 * e.g. deepslate_iron_ore matches iron ingot or raw iron, while iron_block does not.
	 */
	private static boolean isMatchingOre(net.minecraft.world.item.Item material, net.minecraft.world.level.block.Block block) {
		String name = net.minecraft.core.registries.BuiltInRegistries.BLOCK.getKey(block).getPath().toLowerCase();

		if (material == net.minecraft.world.item.Items.DIAMOND)
			return name.contains("diamond") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.GOLD_INGOT
				|| material == net.minecraft.world.item.Items.RAW_GOLD)
			return name.contains("gold") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.IRON_INGOT
				|| material == net.minecraft.world.item.Items.RAW_IRON)
			return name.contains("iron") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.COAL)
			return name.contains("coal") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.EMERALD)
			return name.contains("emerald") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.REDSTONE)
			return name.contains("redstone") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.LAPIS_LAZULI)
			return name.contains("lapis") && name.contains("ore");
		if (material == net.minecraft.world.item.Items.COPPER_INGOT
				|| material == net.minecraft.world.item.Items.RAW_COPPER)
			return name.contains("copper") && name.contains("ore");

		// Unknown materials match nothing, so a scan with them would find zero ores.
		return false;
	}

	/**
	 * Checks every block in a 31-block cube centered on the player, 29,791 positions in all, and
	 * marks each match with a temporary glowing marker.
	 */
	private static void scanAndHighlightOres(ServerPlayer player, net.minecraft.world.item.Item material) {
		net.minecraft.core.BlockPos center = player.blockPosition();
		int range = 15;
		int foundCount = 0;

		for (int x = -range; x <= range; x++) {
			for (int y = -range; y <= range; y++) {
				for (int z = -range; z <= range; z++) {
					net.minecraft.core.BlockPos pos = center.offset(x, y, z);
					net.minecraft.world.level.block.Block block = player.level().getBlockState(pos).getBlock();

					if (isMatchingOre(material, block)) {
						Shulker shulker = new Shulker(net.minecraft.world.entity.EntityType.SHULKER,
								player.level());
						// Centered on the block horizontally and set at its bottom, so the
						// marker's outline covers the ore block.
						shulker.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
						shulker.setInvisible(true);
						// The glowing tag shows the outline through walls while the entity itself
						// stays invisible.
						shulker.setGlowingTag(true);
						shulker.setNoAi(true);
						shulker.setSilent(true);
						shulker.setInvulnerable(true); // Don't let it be killed by accident

						// Add a tag so we know it's our glow indicator
						shulker.addTag("path_ore_glow");

						// The tag is added before spawning, so the ENTITY_LOAD hook can recognize
						// this marker if it is later saved and reloaded.
						player.level().addFreshEntity(shulker);
						// Tracking for 100 ticks, about 5 seconds, means the marker is discarded
						// on the 101st server tick after spawning.
						GlowManager.add(shulker, 5 * 20); // 5 seconds
						foundCount++;
					}
				}
			}
		}

		// The true flag shows the message on the action bar instead of in chat.
		player.sendSystemMessage(net.minecraft.network.chat.Component.literal("§6Bat Sense: Found " + foundCount + " ores!"), true);
	}

	/**
	 * Clientbound packet pairing an entity id with that entity's path name.
	 */
	public record PathSyncPayload(int entityId, String path) implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<PathSyncPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "sync"));

		/**
		 * Fields are written and read in the listed order, varint id then UTF-8 path, which must
		 * match the record's constructor order.
		 */
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, PathSyncPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.composite(
						net.minecraft.network.codec.ByteBufCodecs.VAR_INT, PathSyncPayload::entityId,
						net.minecraft.network.codec.ByteBufCodecs.STRING_UTF8, PathSyncPayload::path,
						PathSyncPayload::new);

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Carries no data; receiving it is the request to breathe dragon fire.
	 */
	public record DragonBreathPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<DragonBreathPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "dragon_breath"));
		/**
		 * A unit codec writes nothing and always decodes to the same instance, so only the type
		 * identifier matters on the wire.
		 */
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, DragonBreathPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new DragonBreathPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Empty trigger for the blaze fireball; it uses the same unit-codec pattern.
	 */
	public record BlazeFireballPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<BlazeFireballPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "blaze_fireball"));
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, BlazeFireballPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new BlazeFireballPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Empty trigger for the warden sonic boom.
	 */
	public record WardenSonicBoomPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<WardenSonicBoomPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "warden_sonic_boom"));
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, WardenSonicBoomPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new WardenSonicBoomPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Empty trigger for the wither skull shot.
	 */
	public record WitherSkullPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<WitherSkullPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "wither_skull"));
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, WitherSkullPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new WitherSkullPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Empty trigger for summoning the wither skeleton minion.
	 */
	public record SummonWitherSkeletonPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<SummonWitherSkeletonPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "summon_wither_skeleton"));
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, SummonWitherSkeletonPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new SummonWitherSkeletonPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

	/**
	 * Empty trigger for firing a shulker bullet.
	 */
	public record ShulkerBulletPayload() implements CustomPacketPayload {
		public static final CustomPacketPayload.Type<ShulkerBulletPayload> TYPE = new CustomPacketPayload.Type<>(
				Identifier.fromNamespaceAndPath(MOD_ID, "shulker_bullet"));
		public static final net.minecraft.network.codec.StreamCodec<net.minecraft.network.FriendlyByteBuf, ShulkerBulletPayload> CODEC = net.minecraft.network.codec.StreamCodec
				.unit(new ShulkerBulletPayload());

		@Override
		public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
			return TYPE;
		}
	}

}
