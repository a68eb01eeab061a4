// Stand-in for Minecraft's ServerWorld (class_3218): its tick, and the player actions and natural spawning of the host.
package net.minecraft;

import java.util.List;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;

public class class_3218 extends class_1937 implements class_5425 {
	public class_3218(long seed) {
		super(false, seed);
	}

	@Override
	public class_3218 method_8410() {
		return this;
	}

	public void method_14199(String particle, double x, double y, double z, int count, double deltaX, double deltaY, double deltaZ, double speed) {
		particles.add(particle);
	}

	public void tick() {
		time++;
		for (ScheduledTick due : List.copyOf(scheduledTicks)) {
			if (due.time() <= time) {
				scheduledTicks.remove(due);
				class_2680 state = method_8320(due.pos());
				if (state.method_27852(due.block())) {
					due.block().method_9588(state, this, due.pos(), method_8409());
				}
			}
		}
		tickEntities();
	}

	public List<class_1799> breakBlock(class_3222 player, class_2338 pos) {
		class_2680 state = method_8320(pos);
		method_8501(pos, class_2246.field_10124.method_9564());
		List<class_1799> drops = state.method_26204().method_9560(state, new class_8567.class_8568());
		// Only AFTER fires here; Fabric also fires BEFORE, which can cancel the break.
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(this, player, pos, state, null);
		return drops;
	}

	public class_1269 useBlock(class_3222 player, class_1268 hand, class_2338 pos) {
		return UseBlockCallback.EVENT.invoker().interact(player, this, hand, new class_3965(pos));
	}

	public class_1297 spawnNaturally(class_2338 pos) {
		// The first overworld entry whose rule passes spawns a single mob; Minecraft picks entries
		// at random by weight and spawns in groups.
		for (BiomeModifications.SpawnEntry entry : BiomeModifications.SPAWNS) {
			if (entry.selector().test("minecraft:overworld") && class_1317.canSpawn(entry.type(), this, class_3730.NATURAL, pos, method_8409())) {
				class_1297 entity = entry.type().method_5883(this);
				entity.method_5808(pos.x() + 0.5, pos.y(), pos.z() + 0.5, 0, 0);
				method_8649(entity);
				return entity;
			}
		}
		return null;
	}
}
