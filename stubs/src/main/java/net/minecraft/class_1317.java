// Stand-in for Minecraft's SpawnRestriction (class_1317): a spawn rule per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1317 {
	private static final Map<class_1299<?>, class_4306<?>> RULES = new HashMap<>();

	public enum class_1319 { field_6317 }

	public interface class_4306<T extends class_1297> {
		boolean test(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random);
	}

	/**
	 * The location and heightmap are ignored, and a second rule replaces the first; Minecraft
	 * throws on a duplicate.
	 */
	public static <T extends class_1308> void method_20637(class_1299<T> type, class_1319 location, class_2902.class_2903 heightmapType, class_4306<T> predicate) {
		RULES.put(type, predicate);
	}

	@SuppressWarnings("unchecked")
	public static <T extends class_1297> boolean canSpawn(class_1299<T> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
		class_4306<T> rule = (class_4306<T>) RULES.get(type);
		return rule == null || rule.test(type, world, spawnReason, pos, random);
	}
}
