// Stand-in for Minecraft's World (class_1937): blocks, entities, time, scheduled block ticks, and the sounds and particles played.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class class_1937 {
	public record Sound(class_2960 id, class_3419 category, float volume, float pitch) {
	}

	protected record ScheduledTick(class_2338 pos, class_2248 block, long time) {
	}

	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	public final List<class_1297> entities = new ArrayList<>();
	public final List<Sound> sounds = new ArrayList<>();
	public final List<String> particles = new ArrayList<>();
	protected final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private final class_5819 random;
	private final boolean client;
	public long time;

	public class_1937(boolean client, long seed) {
		this.client = client;
		this.random = new class_5819(seed);
	}

	public long method_8510() {
		return time;
	}

	public boolean method_23886() {
		// Night here is fixed by the time of day alone; Minecraft derives it from the sky's
		// darkness.
		long timeOfDay = time % 24000;
		return timeOfDay >= 13000 && timeOfDay < 23000;
	}

	public boolean method_8530() {
		return !method_23886();
	}

	public class_2680 method_8320(class_2338 pos) {
		return blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		class_2680 oldState = method_8320(pos);
		if (state.method_26215()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		// Only the new block's onBlockAdded hook runs, and only when the block changes; Minecraft
		// also notifies the old block and the neighbours.
		if (oldState.method_26204() != state.method_26204()) {
			state.method_26204().method_9615(state, this, pos, oldState, false);
		}
		return true;
	}

	public boolean method_8311(class_2338 pos) {
		return blocks.keySet().stream().noneMatch(p -> p.x() == pos.x() && p.z() == pos.z() && p.y() > pos.y());
	}

	public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
		int top = blocks.keySet().stream().filter(p -> p.x() == pos.x() && p.z() == pos.z()).mapToInt(p -> p.y() + 1).max().orElse(-64);
		return new class_2338(pos.x(), top, pos.z());
	}

	public int method_22339(class_2338 pos) {
		// Only sky light counts: 15 in the open by day, 4 in the open by night, 0 under any block;
		// Minecraft also adds block light, such as a torch gives, and spreads light sideways.
		return method_8311(pos) ? (method_8530() ? 15 : 4) : 0;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> test) {
		return entities.stream().filter(type::isInstance).map(type::cast).filter(e -> box.contains(e.method_19538()) && test.test(e)).toList();
	}

	public List<class_1657> method_18456() {
		return entities.stream().filter(class_1657.class::isInstance).map(class_1657.class::cast).toList();
	}

	public class_1657 method_18460(class_1297 entity, double maxDistance) {
		return method_18456().stream().filter(p -> !p.method_7325() && p.method_19538().method_1022(entity.method_19538()) <= maxDistance)
				.min(Comparator.comparingDouble(p -> p.method_19538().method_1022(entity.method_19538()))).orElse(null);
	}

	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public class_5819 method_8409() {
		return random;
	}

	public boolean method_8608() {
		return client;
	}

	public void method_39279(class_2338 pos, class_2248 block, int delay) {
		scheduledTicks.add(new ScheduledTick(pos, block, time + delay));
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(new Sound(sound.id(), category, volume, pitch));
	}

	public void method_8486(double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch, boolean useDistance) {
		method_43128(null, x, y, z, sound, category, volume, pitch);
	}

	public void method_8406(String particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		particles.add(particle);
	}

	protected void tickEntities() {
		List.copyOf(entities).forEach(class_1297::method_5773);
		entities.removeIf(e -> !e.method_5805());
	}
}
