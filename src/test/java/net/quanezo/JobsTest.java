/*
 * Drives the mod end to end through server, client and world objects: helpers at the bottom build
 * a server with an optional 81 by 81 floor at y 0, a client with one player, and entities placed
 * at y 1, and each test ticks them and checks the blocks, entities, sounds, particles, rendered
 * vertices and static fields they record. Knot.initialize runs once before all tests, so every
 * test reads the same static registries, spawn list and renderer factories. FearManager keeps its
 * levels and timers in static fields shared by every client, so client() clears them by
 * reflection, and a test that builds several clients before ticking calls resetFear again.
 * Positions sit on block centres so distances come out whole: a player at x 0.5 and a whisperer at
 * x 3.5 are three blocks apart.
 */
package net.quanezo;

import static org.junit.jupiter.api.Assertions.*;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.*;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.loader.Knot;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import net.quanezo.client.render.WhispererRenderer;
import net.quanezo.client.system.FearManager;
import net.quanezo.entity.WhispererEntity;
import net.quanezo.system.NoiseSystem;

import org.joml.Matrix4f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** One test a job of the mod, then the rules the jobs rest on; the mod is started once, as the loader starts it. */
class JobsTest {
	/**
	 * World times handed to server() and client(); the dusk and eye-panel tests use nearby values
	 * such as 12400, 13010 and 13057 to probe the edges of night.
	 */
	static final long NIGHT = 13000, DAY = 1000;

	/**
	 * Runs once for the class, so the registrations are made a single time and counts such as the
	 * eight sounds below hold for every test.
	 */
	@BeforeAll
	static void startTheMod() throws Exception {
		Knot.initialize();
	}

	@Test
	void modStartRegistersSoundsBlockItemsAndTheWhispererWithItsSpawning() {
		// Only ids in the mod's namespace are counted, so whatever else the sound registry holds
		// leaves the expected 8 untouched.
		assertEquals(8, class_7923.field_41172.entries.keySet().stream().filter(id -> id.namespace().equals(WhisperMod.MOD_ID)).count());
		assertEquals(WhisperMod.VOID_NEST_BLOCK, class_7923.field_41175.get(id("void_nest")));
		// The three items are looked up by path in this order and must be exactly these three
		// fields, in the same order.
		assertEquals(List.of(WhisperMod.VOID_NEST_BLOCK_ITEM, WhisperMod.ECHO_OF_THE_VOID, WhisperMod.ACOUSTIC_SCANNER),
				Stream.of("void_nest", "echo_of_the_void", "acoustic_scanner").map(p -> class_7923.field_41178.get(id(p))).toList());
		class_1299<?> type = class_7923.field_41177.get(id("whisperer"));
		assertEquals(new class_4048(0.9f, 2.5f), type.dimensions());
		// Compares the whole attribute map, so the whisperer must have exactly these four
		// defaults; the 0.22 here is the base speed that the chase tests see doubled to 0.44 and
		// restored.
		assertEquals(Map.of(class_5134.field_23716, 60.0, class_5134.field_23719, 0.22, class_5134.field_23721, 10.0, class_5134.field_23717, 48.0),
				FabricDefaultAttributeRegistry.DEFAULTS.get(type).values);
		// Reads the first spawn entry only, so the whisperer's spawn must be the first one added
		// to the list.
		BiomeModifications.SpawnEntry spawn = BiomeModifications.SPAWNS.get(0);
		// Group, type, weight 25 and a group size of exactly one are compared as a single list, so
		// a mismatch shows all five values at once.
		assertEquals(List.of(class_1311.field_6302, type, 25, 1, 1), List.of(spawn.group(), spawn.type(), spawn.weight(), spawn.minGroupSize(), spawn.maxGroupSize()));
	}

	@Test
	void clientStartRegistersTheRendererAndTheFearTick() throws Exception {
		class_310 client = client(NIGHT);
		// Three blocks from the client player at x 0.5, the same distance as the first row of the
		// fear table further down.
		whisperer(client.field_1687, 3.5, 0.5);
		assertInstanceOf(WhispererRenderer.class, ((class_5617<?>) EntityRendererRegistry.FACTORIES.get(WhisperMod.WHISPERER)).create(null));
		client.tick();
		// One tick at three blocks gives 1.25, the same per-tick rise the fear test expects for
		// that distance.
		assertEquals(1.25f, FearManager.fearLevel);
	}

	@Test
	void voidNestAppearsOnTheSurfaceNearAPlayerAtNight() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		player(server, 0.5, 0.5);
		List<class_2338> nests = new ArrayList<>();
		// Ticks until ten nests have been seen, giving up after 40000 ticks so a mod that never
		// places one fails the count below rather than looping for ever.
		for (int i = 0; i < 40000 && nests.size() < 10; i++) {
			server.tick();
			// The add runs only for a nest block, and since it returns true that entry is also
			// removed, so each nest is counted once and never hatches or is found again.
			server.overworld.blocks.entrySet().removeIf(e -> e.getValue().method_27852(WhisperMod.VOID_NEST_BLOCK) && nests.add(e.getKey()));
		}
		assertEquals(10, nests.size());
		for (class_2338 nest : nests) {
			// Every nest must sit at y 1, on top of the floor at y 0, with x and z each between 14
			// and 32 blocks from the origin in absolute value; it is a band per axis, not a
			// circle.
			assertTrue(nest.y() == 1 && Stream.of(nest.x(), nest.z()).allMatch(d -> Math.abs(d) >= 14 && Math.abs(d) <= 32), nest.toString());
		}
	}

	@Test
	void noVoidNestByDayForCreativeOrSpectatorOrOnBedrockOrAir() {
		MinecraftServer creative = server(NIGHT, class_2246.STONE), spectator = server(NIGHT, class_2246.STONE);
		player(creative, 0.5, 0.5).creative = true;
		player(spectator, 0.5, 0.5).spectator = true;
		// Five worlds: creative and spectator players at night, a survival player by day on stone,
		// at night on a floor of class_2246.field_9987, and at night with no floor at all.
		for (MinecraftServer server : List.of(creative, spectator, server(DAY, class_2246.STONE), server(NIGHT, class_2246.field_9987), server(NIGHT, null))) {
			// The creative and spectator worlds already hold their player; the other three get a
			// default one here.
			if (server.overworld.entities.isEmpty()) {
				player(server, 0.5, 0.5);
			}
			int blocks = server.overworld.blocks.size();
			tick(server::tick, 11000);
			// After 11000 ticks the block count must be unchanged and the only entity the player,
			// so neither a nest nor a whisperer appeared.
			assertEquals(List.of(blocks, 1), List.of(server.overworld.blocks.size(), server.overworld.entities.size()));
		}
	}

	@Test
	void voidNestLetsOutAWhispererAtNightOnlyWhispersOnTheClientAndDropsAnEcho() throws Exception {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3218 world = server.overworld;
		class_2338 pos = new class_2338(5, 1, 5);
		// Ten nests at x 5, 7, up to 23, all at z 5 and y 1, two blocks apart along x.
		for (int i = 0; i < 10; i++) {
			world.method_8501(pos.method_10069(2 * i, 0, 0), WhisperMod.VOID_NEST_BLOCK.method_9564());
		}
		// After 299 ticks no nest has let anything out.
		tick(server::tick, 299);
		assertTrue(world.entities.isEmpty());
		// 300 more ticks, 599 in all, and every nest has hatched.
		tick(server::tick, 300);
		assertTrue(world.method_8320(pos).method_26215());
		// The whisperer appears at the centre of the nest's block, 0.5 above and across from its
		// corner.
		assertTrue(world.entities.stream().anyMatch(e -> e.method_19538().toString().equals("(5.50, 1.50, 5.50)")));
		// Ten appearance sounds and ten whisperers, one per nest, and 400 particles, which is 40
		// per nest.
		assertEquals(List.of(10L, 10, 400), List.of(count(world, "appearance"), world.entities.size(), world.particles.size()));
		world.method_8501(pos, WhisperMod.VOID_NEST_BLOCK.method_9564());
		// A fresh player breaking a newly placed nest gets exactly one Echo of the Void.
		assertEquals(List.of(new class_1799(WhisperMod.ECHO_OF_THE_VOID)), world.breakBlock(player(server, 0.5, 0.5), pos));

		class_310 client = client(NIGHT);
		// The client player stands at (0.5, 1, 0.5), so this nest is three blocks away along x.
		client.field_1687.method_8501(new class_2338(3, 1, 0), WhisperMod.VOID_NEST_BLOCK.method_9564());
		tick(client::tick, 200);
		assertTrue(client.field_1687.sounds.stream().anyMatch(s -> s.id().equals(id("whisper")) && s.category() == class_3419.field_15245));
		assertTrue(client.field_1687.particles.contains("large_smoke"));

		// Starts 600 ticks before NIGHT: after 599 ticks nothing has hatched, and 400 more ticks
		// bring out one whisperer.
		MinecraftServer dusk = server(12400, class_2246.STONE);
		dusk.overworld.method_8501(pos, WhisperMod.VOID_NEST_BLOCK.method_9564());
		tick(dusk::tick, 599);
		assertTrue(dusk.overworld.entities.isEmpty());
		tick(dusk::tick, 400);
		assertEquals(1, dusk.overworld.entities.size());
	}

	@Test
	void noiseDrawsWhisperersWithin40BlocksThatAreNotChasing() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3222 player = player(server, 0.5, 0.5), quarry = player(server, 60.5, 20.5);
		// Both players are creative, which the touch test shows sets off no chase, so only the
		// noise and the explicit chase below move the whisperers.
		player.creative = quarry.creative = true;
		// near is 30 blocks from the noise, far 45, beyond the 40 named in the test, and chasing
		// 30 along x and 20 along z.
		WhispererEntity near = whisperer(server.overworld, 30, 0), far = whisperer(server.overworld, 45, 0), chasing = whisperer(server.overworld, 30, 20);
		// The quarry is at x 60.5, so a chasing whisperer moves to higher x, away from the noise.
		chasing.triggerChase(quarry);
		// A stone is placed and broken by the player two blocks off, which is the noise the
		// whisperers should hear.
		server.overworld.blocks.put(new class_2338(2, 1, 0), class_2246.STONE.method_9564());
		server.overworld.breakBlock(player, new class_2338(2, 1, 0));
		tick(server::tick, 20);
		// near must have come at least four blocks toward the noise within 20 ticks.
		assertTrue(near.method_23317() < 26);
		// far has not moved at all, so it heard nothing.
		assertEquals(45, far.method_23317());
		assertTrue(chasing.method_23317() > 30);
	}

	@Test
	void noiseOfStepsBlocksAndContainersAndWoolMuffling() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3218 world = server.overworld;
		class_2338 nearWool = new class_2338(22, 1, 1), chestNearWool = new class_2338(19, 1, 1), stone = new class_2338(-20, 1, -5);
		world.blocks.put(new class_2338(20, 1, 0), class_2246.WHITE_WOOL.method_9564());
		world.blocks.put(chestNearWool, class_2246.CHEST.method_9564());
		Stream.of(nearWool, stone).forEach(pos -> world.blocks.put(pos, class_2246.STONE.method_9564()));
		// Eight players at z 2.5; index 3 at x 20.5 stands beside the wool at (20, 1, 0), and the
		// last four at x -30.5 only act through blocks.
		List<class_3222> players = Stream.of(-10.5, -12.5, -14.5, 20.5, -30.5, -30.5, -30.5, -30.5).map(x -> player(server, x, 2.5)).toList();
		players.get(1).sprinting = true;
		players.get(2).sneaking = true;
		// The first tick records where each player starts, so the move that follows counts as a
		// step.
		server.tick();
		// The first four move the same 0.2 blocks, so sprinting and sneaking differ from the first
		// player only by their flags.
		players.subList(0, 4).forEach(p -> p.method_5808(p.method_23317() + 0.2, 1, 2.5, 0, 0));
		server.tick();
		world.breakBlock(players.get(4), nearWool);
		world.useBlock(players.get(5), class_1268.field_5808, chestNearWool);
		players.get(6).hands.put(class_1268.field_5808, new class_1799(WhisperMod.ECHO_OF_THE_VOID));
		world.useBlock(players.get(6), class_1268.field_5808, stone);
		world.useBlock(players.get(7), class_1268.field_5808, stone);
		// Expected: walking 10, sprinting 40, sneaking 0, walking by the wool 0, breaking the
		// stone next to the wool 0, opening the chest by the wool 12, using a block while holding
		// the echo 20, and using it empty-handed 0.
		assertEquals(List.of(10, 40, 0, 0, 0, 12, 20, 0), players.stream().map(p -> NoiseSystem.getNoiseLevel(p.method_5667())).toList());
	}

	@Test
	void whispererStalksThenChasesASprintingPlayer() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3222 player = player(server, 0.5, 0.5);
		WhispererEntity whisperer = whisperer(server.overworld, 10.5, 0.5);
		tick(server::tick, 400);
		double distance = whisperer.method_19538().method_1022(player.method_19538());
		// After 400 ticks from ten blocks away the whisperer must have closed in to between 2.5
		// and 4 blocks and stayed there.
		assertTrue(distance >= 2.5 && distance <= 4, "keeps " + distance + " blocks off");
		assertTrue(count(server.overworld, "steps_monster") >= 5);
		assertFalse(whisperer.isChasing());

		// Puts the player three blocks short of the whisperer along x.
		player.method_5808(whisperer.method_23317() - 3, 1, 0.5, 0, 0);
		player.sprinting = true;
		server.tick();
		assertEquals(player, whisperer.method_5968());
		// Chasing doubles the 0.22 base speed from the attribute defaults.
		assertEquals(0.44, whisperer.method_5996(class_5134.field_23719).value);
		assertEquals(1, count(server.overworld, "detected_player"));
		// Darkness and then slowness, in that order.
		assertEquals(List.of("darkness", "slowness"), player.effects.stream().map(class_1293::effect).toList());
		tick(server::tick, 20);
		// Twenty ticks of chase are enough to hurt the player below 20 health.
		assertTrue(player.health < 20);
	}

	@Test
	void touchSetsOffAChaseButNotByCreativePlayersAndItEndsAfter300Ticks() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3222 creative = player(server, 0.5, 0.5), far = player(server, 200.5, 0.5);
		// The chained assignment makes both players creative and the one at the origin also
		// sprinting.
		creative.creative = far.creative = creative.sprinting = true;
		// near stands one block from the sprinting creative player, chaser 30 blocks off along z,
		// touched 33 blocks the other way.
		WhispererEntity near = whisperer(server.overworld, 1.5, 0.5), chaser = whisperer(server.overworld, 0.5, 30.5), touched = whisperer(server.overworld, 0.5, -33.5);
		// A survival player 1.5 blocks from touched, so touching it sets off a chase; the player
		// itself is not kept.
		player(server, 0.5, -35);
		chaser.triggerChase(far);
		tick(server::tick, 299);
		assertFalse(near.isChasing());
		assertTrue(chaser.isChasing() && touched.isChasing());
		// 0.22 times 299 is 65.78, so the chaser must have run farther than the base speed allows
		// over those ticks.
		assertTrue(chaser.method_23317() > 0.22 * 299, "chases faster than it wanders");
		// Tick 300 ends the chase and the speed goes back to the 0.22 base.
		server.tick();
		assertFalse(chaser.isChasing());
		assertEquals(0.22, chaser.method_5996(class_5134.field_23719).value);
	}

	@Test
	void heardNoiseIsForgottenAfterWaiting60Ticks() {
		MinecraftServer server = server(NIGHT, class_2246.STONE);
		class_3222 player = player(server, 20.5, 0.5);
		WhispererEntity whisperer = whisperer(server.overworld, 0.5, 0.5);
		server.overworld.blocks.put(new class_2338(1, 1, 0), class_2246.STONE.method_9564());
		// The broken stone is half a block from the whisperer along x, with the player 20 blocks
		// away.
		server.overworld.breakBlock(player, new class_2338(1, 1, 0));
		tick(server::tick, 60);
		// Sixty ticks after the noise the whisperer has not moved from x 0.5.
		assertEquals(0.5, whisperer.method_23317());
		server.tick();
		// On tick 61 it moves toward higher x.
		assertTrue(whisperer.method_23317() > 0.5);
	}

	@Test
	void whisperersSpawnNaturallyInDarkCavesOrUnderTheNightSky() {
		MinecraftServer night = server(NIGHT, null), day = server(DAY, null);
		for (MinecraftServer server : List.of(night, day)) {
			// A stone at y 80 roofs only the column x 0, z 0; both worlds have no floor.
			server.overworld.blocks.put(new class_2338(0, 80, 0), class_2246.STONE.method_9564());
		}
		// Open sky at night spawns, open sky by day doesn't, the roofed column at y 64 at night
		// doesn't, the roofed column at y 10 by day does, and open sky at y 10 by day doesn't.
		assertNotNull(night.overworld.spawnNaturally(new class_2338(5, 64, 5)));
		assertNull(day.overworld.spawnNaturally(new class_2338(5, 64, 5)));
		assertNull(night.overworld.spawnNaturally(new class_2338(0, 64, 0)));
		assertNotNull(day.overworld.spawnNaturally(new class_2338(0, 10, 0)));
		assertNull(day.overworld.spawnNaturally(new class_2338(5, 10, 5)));
	}

	@Test
	void eyePanelPulsesShinesWhileChasingAndHidesByDayUnderOpenSky() throws Exception {
		class_310 client = client(13057);
		WhispererEntity whisperer = whisperer(client.field_1687, 0.5, 5.5);
		// Value 6 of the fourth vertex, which ExampleNight prints as the eye panel's alpha; at
		// 13057 it must exceed 250.
		assertTrue((Integer) render(whisperer).get(3).get(6) > 250);
		client.field_1687.time = 13010;
		// At 13010 nothing is drawn, while a chase at the same time draws at full 255.
		assertTrue(render(whisperer).isEmpty());
		whisperer.triggerChase(client.field_1724);
		assertEquals(255, render(whisperer).get(0).get(6));
		client.field_1687.time = DAY;
		assertTrue(render(whisperer).isEmpty());
		// A stone at y 10 covers the whisperer at (0.5, 1, 5.5), so by day it draws again as one
		// four-vertex quad.
		client.field_1687.blocks.put(new class_2338(0, 10, 5), class_2246.STONE.method_9564());
		assertEquals(4, render(whisperer).size());
	}

	@Test
	void fearRisesNearAWhispererAndEbbsWithin0And100() throws Exception {
		// Distance in blocks against the expected fear rise per tick: 3 gives 1.25, 10 gives 0.5,
		// 20 gives 0.15.
		for (double[] near : new double[][] {{3, 1.25}, {10, 0.5}, {20, 0.15}}) {
			class_310 client = client(NIGHT);
			whisperer(client.field_1687, 0.5 + near[0], 0.5);
			client.tick();
			assertEquals(near[1], FearManager.fearLevel, 1e-6);
			FearManager.fearLevel = 99.9f;
			client.tick();
			// 99.9 plus even the smallest rise, 0.15, makes 100.05, which must be held at 100.
			assertEquals(100, FearManager.fearLevel);
		}
		class_310 client = client(NIGHT);
		client.tick();
		// With no whisperer fear stays at 0 and does not go negative.
		assertEquals(0, FearManager.fearLevel);
		FearManager.fearLevel = 10;
		client.tick();
		// Without a whisperer, fear 10 falls by 0.08 to 9.92 in one tick.
		assertEquals(9.92, FearManager.fearLevel, 1e-6);
	}

	@Test
	void standingStillInTheDarkFor400TicksWhispers() throws Exception {
		class_310 dark = client(NIGHT);
		tick(dark::tick, 400);
		assertEquals(0, count(dark.field_1687, "whisper"));
		dark.tick();
		assertEquals(1, count(dark.field_1687, "whisper"));
		// No whisperer is present, so the 15 comes from the whisper alone.
		assertEquals(15, FearManager.fearLevel);
		class_310 lit = client(DAY);
		// By day 401 ticks bring no whisper at all.
		tick(lit::tick, 401);
		assertEquals(0, count(lit.field_1687, "whisper"));
	}

	@Test
	void heartbeatQuickensAndShakesTheCameraAsTheWhispererNears() throws Exception {
		for (Object[] near : new Object[][] {{3, "heart_3", 9, 0.33}, {10, "heart_2", 4, 0.16}, {20, "heart_1", 1, 0.0}}) {
			class_310 client = client(NIGHT);
			whisperer(client.field_1687, 0.5 + (Integer) near[0], 0.5);
			tick(client::tick, 72);
			// In 72 ticks: 9 heart_3 beats at three blocks, 4 heart_2 at ten, 1 heart_1 at twenty,
			// and no other heart sounds.
			assertEquals(Collections.nCopies((Integer) near[2], near[1]), client.field_1687.sounds.stream().map(s -> s.id().path()).filter(p -> p.startsWith("heart")).toList());
			assertEquals((Double) near[3], FearManager.cameraShakeIntensity, 1e-5);
		}
	}

	@Test
	void scannerClicksFasterAndHigherFacingTheWhispererAndQuietlyWithNone() throws Exception {
		class_310 facing = client(NIGHT), away = client(NIGHT), none = client(NIGHT);
		facing.field_1724.hands.put(class_1268.field_5808, new class_1799(WhisperMod.ACOUSTIC_SCANNER));
		// The away player holds the scanner in the other hand, with the whisperer ten blocks
		// behind at z -9.5.
		away.field_1724.hands.put(class_1268.field_5810, new class_1799(WhisperMod.ACOUSTIC_SCANNER));
		none.field_1724.hands.put(class_1268.field_5808, new class_1799(WhisperMod.ACOUSTIC_SCANNER));
		whisperer(facing.field_1687, 0.5, 10.5);
		whisperer(away.field_1687, 0.5, -9.5);
		List<List<class_1937.Sound>> clicks = new ArrayList<>();
		for (class_310 client : List.of(facing, away, none)) {
			// All three clients were built before any of them ticked, so the shared fear timers
			// are cleared again before each one runs.
			resetFear();
			tick(client::tick, 71);
			clicks.add(client.field_1687.sounds.stream().filter(s -> s.id().equals(id("search_tool_player"))).toList());
		}
		// Facing the whisperer must click more than three times as often as facing away from it.
		assertTrue(clicks.get(0).size() > 3 * clicks.get(1).size());
		assertTrue(clicks.get(0).get(0).pitch() > 1.6f && clicks.get(0).get(0).volume() > clicks.get(1).get(0).volume());
		assertEquals(0.75f, clicks.get(1).get(0).pitch(), 1e-3);
		// With no whisperer the scanner gives exactly three identical quiet clicks in 71 ticks.
		assertEquals(Collections.nCopies(3, new class_1937.Sound(id("search_tool_player"), class_3419.field_15248, 0.15f, 0.65f)), clicks.get(2));
	}

	@Test
	void cameraShakeTurnsTheView() throws Exception {
		class_310 client = client(NIGHT);
		client.gameRenderer.method_3192(1, 0, true);
		// client() cleared the shake to 0, so the first frame leaves the camera matrix at
		// identity.
		assertEquals(new Matrix4f(), client.gameRenderer.camera.method_23760().method_23761());
		FearManager.cameraShakeIntensity = 0.35f;
		client.gameRenderer.method_3192(1, 0, true);
		assertNotEquals(new Matrix4f(), client.gameRenderer.camera.method_23760().method_23761());
	}

	@Test
	void distortionLoadsNearAWhispererAndDropsWhenItLeaves() throws Exception {
		class_310 client = client(NIGHT);
		WhispererEntity whisperer = whisperer(client.field_1687, 10.5, 0.5);
		client.gameRenderer.method_3192(1, 0, true);
		// The distortion post effect loads at ten blocks and is dropped at twenty.
		assertEquals(id("shaders/post/distortion.json"), client.gameRenderer.postEffect);
		whisperer.method_5808(20.5, 1, 0.5, 0, 0);
		client.gameRenderer.method_3192(1, 0, true);
		assertNull(client.gameRenderer.postEffect);
	}

	@Test
	void otherSoundsAreDuckedAboveFear50() {
		class_1140 sounds = new class_1140();
		FearManager.fearLevel = 100;
		// At fear 100 the category class_3419.field_15251 plays at 0.15 volume.
		assertEquals(0.15f, sounds.method_4850(class_3419.field_15251), 1e-6);
		for (class_3419 exempt : List.of(class_3419.field_15250, class_3419.field_15253, class_3419.field_15247, class_3419.field_15248, class_3419.field_15246)) {
			assertEquals(1, sounds.method_4850(exempt));
		}
		FearManager.fearLevel = 50;
		// Exactly 50 does not duck, so ducking starts only above 50.
		assertEquals(1, sounds.method_4850(class_3419.field_15245));
	}

	@Test
	void itemsHaveTheirRarityGlintAndTooltips() {
		class_1792 scanner = class_7923.field_41178.get(id("acoustic_scanner")), echo = class_7923.field_41178.get(id("echo_of_the_void"));
		assertEquals(List.of(1, class_1814.field_8904, true), List.of(scanner.maxCount, scanner.rarity, scanner.method_7886(new class_1799(scanner))));
		assertEquals(List.of(64, class_1814.field_8903, false), List.of(echo.maxCount, echo.rarity, echo.method_7886(new class_1799(echo))));
		for (class_1792 item : List.of(scanner, echo)) {
			List<class_2561> tooltip = new ArrayList<>();
			// Tooltips are built with null for both the world and the context.
			item.method_7851(new class_1799(item), null, tooltip, null);
			assertEquals(item == scanner ? 4 : 2, tooltip.size());
		}
	}

	@Test
	void everySoundNameModelTextureAndShaderHasItsResource() throws IOException {
		String sounds = text("sounds.json"), lang = text("lang/en_us.json");
		for (class_2960 sound : class_7923.field_41172.entries.keySet()) {
			// Every registered sound, in any namespace, must appear in sounds.json with exactly
			// this spacing, keyed by its path and listing its full id as its single sound.
			assertTrue(sounds.contains("\"" + sound.path() + "\": { \"sounds\": [\"" + sound + "\"] }"), sound.toString());
			assertNotNull(text("sounds/" + sound.path() + ".ogg"));
		}
		// The first key is read from the block itself; the other three are written out in full.
		for (String key : List.of(WhisperMod.VOID_NEST_BLOCK.method_9539(), "item.whisper_from_dark.echo_of_the_void", "item.whisper_from_dark.acoustic_scanner", "entity.whisper_from_dark.whisperer")) {
			assertTrue(lang.contains("\"" + key + "\""), key);
		}
		for (String path : ("blockstates/void_nest.json models/block/void_nest.json models/item/void_nest.json models/item/echo_of_the_void.json models/item/acoustic_scanner.json "
				+ "textures/block/void_nest.png textures/item/echo_of_the_void.png textures/item/acoustic_scanner.png textures/entity/whisperer_eyes.png shaders/post/distortion.json").split(" ")) {
			assertNotNull(text(path), path);
		}
	}

	private static String text(String path) throws IOException {
		// getResourceAsStream gives null for a missing path, so a missing resource ends here in a
		// NullPointerException.
		return new String(JobsTest.class.getResourceAsStream("/assets/whisper_from_dark/" + path).readAllBytes());
	}

	static class_2960 id(String path) {
		return new class_2960(WhisperMod.MOD_ID, path);
	}

	/**
	 * With a non-null floor, blocks x and z from -40 to 40 at y 0 are filled, 81 by 81, which is
	 * 6561 blocks; a null floor fails the loop test and leaves the world empty.
	 */
	static MinecraftServer server(long time, class_2248 floor) {
		MinecraftServer server = new MinecraftServer(1);
		server.overworld.time = time;
		for (int x = -40; floor != null && x <= 40; x++) {
			for (int z = -40; z <= 40; z++) {
				server.overworld.blocks.put(new class_2338(x, 0, z), floor.method_9564());
			}
		}
		return server;
	}

	static class_310 client(long time) throws Exception {
		// The clearing runs before the client is built, so nothing the new client does is wiped.
		resetFear();
		class_310 client = new class_310();
		client.field_1687 = new class_638(1);
		client.field_1687.time = time;
		client.field_1724 = place(new class_746(client.field_1687, "Tester"), 0.5, 0.5);
		return client;
	}

	/** The fear tick keeps its timers in statics: each client starts them anew. */
	static void resetFear() throws Exception {
		// Every declared field is written with set(null, ...), so each must be static and of type
		// int, float or class_243; int and float get 0, anything else class_243.field_1353.
		for (Field field : FearManager.class.getDeclaredFields()) {
			field.setAccessible(true);
			field.set(null, field.getType() == int.class ? 0 : field.getType() == float.class ? 0f : class_243.field_1353);
		}
	}

	static void tick(Runnable tick, int times) {
		for (int i = 0; i < times; i++) {
			tick.run();
		}
	}

	static class_3222 player(MinecraftServer server, double x, double z) {
		return place(new class_3222(server.overworld, "Tester"), x, z);
	}

	static WhispererEntity whisperer(class_1937 world, double x, double z) {
		return place(WhisperMod.WHISPERER.method_5883(world), x, z);
	}

	/**
	 * Moves the entity to (x, 1, z) facing yaw 0 and pitch 0, then adds it to its own world.
	 */
	static <T extends class_1297> T place(T entity, double x, double z) {
		entity.method_5808(x, 1, z, 0, 0);
		entity.method_37908().method_8649(entity);
		return entity;
	}

	static long count(class_1937 world, String sound) {
		// Counts every recorded sound with this path in the mod's namespace since the world was
		// made.
		return world.sounds.stream().filter(s -> s.id().equals(id(sound))).count();
	}

	@SuppressWarnings("unchecked")
	static List<List<Number>> render(WhispererEntity whisperer) {
		// A fresh renderer is made on each call, so nothing carries over between frames.
		class_897<WhispererEntity> renderer = ((class_5617<WhispererEntity>) EntityRendererRegistry.FACTORIES.get(WhisperMod.WHISPERER)).create(null);
		class_4588 buffer = new class_4588();
		renderer.method_3936(whisperer, 0, 1, new class_4587(), layer -> buffer, 15728880);
		// Each vertex is a list of numbers, read by the tests at index 6.
		return buffer.vertices;
	}
}
