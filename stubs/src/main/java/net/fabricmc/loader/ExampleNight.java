// Stand-in for the game's own play: one short example night on a stone floor, played by the loader once the mod has
// started. Each tick it ticks the server and the client and renders a frame, and prints what the mod does (the mod
// itself logs each Void Nest placed and removed).
package net.fabricmc.loader;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

final class ExampleNight {
	private static final String MOD = "whisper_from_dark";

	@SuppressWarnings({"unchecked", "rawtypes"})
	static void play() throws ReflectiveOperationException {
		class_1799 scanner = new class_1799(class_7923.field_41178.get(new class_2960(MOD, "acoustic_scanner")));
		class_1299<?> whispererType = class_7923.field_41177.get(new class_2960(MOD, "whisperer"));
		MinecraftServer server = new MinecraftServer(1L);
		class_3218 world = server.overworld;
		world.time = 13000;
		for (int x = -34; x <= 34; x++) {
			for (int z = -34; z <= 34; z++) {
				world.blocks.put(new class_2338(x, 0, z), class_2246.STONE.method_9564());
			}
		}
		world.blocks.put(new class_2338(9, 1, 2), class_2246.WHITE_WOOL.method_9564());
		world.blocks.put(new class_2338(4, 1, -2), class_2246.CHEST.method_9564());
		class_3222 player = new class_3222(world, "Alex");
		player.method_5808(0.5, 1, 0.5, -90, 0);
		player.hands.put(class_1268.field_5808, scanner);
		world.method_8649(player);

		class_310 client = new class_310();
		client.field_1687 = new class_638(1L);
		client.field_1724 = new class_746(client.field_1687, "Alex");
		client.field_1724.hands.put(class_1268.field_5808, scanner);
		client.field_1687.method_8649(client.field_1724);
		class_897 renderer = ((class_5617) EntityRendererRegistry.FACTORIES.get(whispererType)).create(new class_5617.class_5618());

		class_1297 twin = null;
		Map<class_1297, Float> health = new IdentityHashMap<>();
		int serverSounds = 0, clientSounds = 0, chaseTick = -1;
		Object postEffect = null;
		System.out.println("Night falls at time " + world.time + ". Alex holds the Acoustic Scanner.");
		for (int tick = 1; tick <= 10000; tick++) {
			class_1297 whisperer = world.entities.stream().filter(e -> e.getType() == whispererType).reduce((first, latest) -> latest).orElse(null);
			double distance = whisperer == null ? 99 : whisperer.method_19538().method_1022(player.method_19538());
			act(world, player, tick, distance, chaseTick >= 0);
			server.tick();

			client.field_1687.time = world.time;
			client.field_1724.method_5808(player.method_23317(), player.method_23318(), player.method_23321(), -90, 0);
			if (whisperer != null && twin == null) {
				twin = whispererType.method_5883(client.field_1687);
				client.field_1687.method_8649(twin);
			}
			if (twin != null) {
				twin.method_5808(whisperer.method_23317(), whisperer.method_23318(), whisperer.method_23321(), whisperer.method_5791(), whisperer.method_36455());
			}
			client.tick();
			client.gameRenderer.method_3192(1.0f, 0, true);
			class_4588 buffer = new class_4588();
			if (twin != null) {
				renderer.method_3936(twin, 0, 1.0f, new class_4587(), layer -> buffer, 15728880);
			}
			Integer alpha = buffer.vertices.isEmpty() ? null : (Integer) buffer.vertices.get(0).get(6);

			String at = String.format("[%5d] ", tick);
			for (; serverSounds < world.sounds.size(); serverSounds++) {
				System.out.println(at + "server sound " + sound(world.sounds.get(serverSounds)));
				if (world.sounds.get(serverSounds).id().path().equals("detected_player")) {
					chaseTick = tick;
				}
			}
			for (; clientSounds < client.field_1687.sounds.size(); clientSounds++) {
				System.out.println(at + "client sound " + sound(client.field_1687.sounds.get(clientSounds)));
			}
			for (class_1297 e : world.entities) {
				float now = ((class_1309) e).health;
				Float before = health.put(e, now);
				if (before == null || now < before) {
					System.out.println(at + e.name + (before == null ? " spawned at " + e.method_19538() : " hurt, health " + now));
				}
			}
			if (!Objects.equals(postEffect, client.gameRenderer.postEffect)) {
				postEffect = client.gameRenderer.postEffect;
				System.out.println(at + (postEffect == null ? "post effect dropped" : "post effect loaded: " + postEffect));
			}
			if (tick % 20 == 0) {
				System.out.printf("%snoise %d, fear %.2f, camera shake %.2f, hostile volume %.2f, eye panel alpha %s%n", at,
						(Integer) mod("net.quanezo.system.NoiseSystem", "getNoiseLevel", player.method_5667()), (Float) mod("net.quanezo.client.system.FearManager", "fearLevel"),
						(Float) mod("net.quanezo.client.system.FearManager", "cameraShakeIntensity"), client.soundSystem.method_4850(class_3419.field_15251), alpha == null ? "none" : alpha);
			}
			if (chaseTick >= 0 && (tick - chaseTick > 200 || player.health < 20)) {
				System.out.println(at + "The Whisperer has caught Alex. The example night ends.");
				return;
			}
		}
		System.out.println("The night ends unfinished.");
	}

	/** The player's part: walk, sprint, sneak, break a block, open the chest, then wait in the dark and flee. */
	private static void act(class_3218 world, class_3222 player, int tick, double whispererDistance, boolean chased) {
		player.sprinting = tick > 80 && tick <= 120 || !chased && whispererDistance < 3.5;
		player.sneaking = tick > 120 && tick <= 160;
		double step = tick <= 160 ? (player.sprinting ? -0.28 : player.sneaking ? 0.06 : 0.2) : player.sprinting ? 0.28 : 0;
		player.method_5808(player.method_23317() + step, 1, player.method_23321(), -90, 0);
		if (tick == 170) {
			System.out.println("Alex breaks a block: drops " + world.breakBlock(player, new class_2338(14, 0, 3)));
		}
		if (tick == 180) {
			world.useBlock(player, class_1268.field_5808, new class_2338(4, 1, -2));
			System.out.println("Alex opens the chest.");
		}
	}

	private static String sound(class_1937.Sound sound) {
		return String.format("%s (%s) volume %.2f pitch %.2f", sound.id(), sound.category(), sound.volume(), sound.pitch());
	}

	private static Object mod(String className, String member, Object... args) throws ReflectiveOperationException {
		Class<?> type = Class.forName(className);
		return args.length == 0 ? type.getField(member).get(null) : type.getMethod(member, UUID.class).invoke(null, args);
	}
}
