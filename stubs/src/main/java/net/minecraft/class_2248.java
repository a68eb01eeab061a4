// Stand-in for Minecraft's Block (class_2248): one default state and the hooks the mod overrides.
package net.minecraft;

import java.util.List;

public class class_2248 extends class_4970 {
	private final class_2680 defaultState = new class_2680(this);

	public class_2248(class_4970.class_2251 settings) {
	}

	public class_2680 method_9564() {
		return defaultState;
	}

	public String method_9539() {
		class_2960 id = class_7923.field_41175.getId(this);
		return "block." + id.namespace() + "." + id.path();
	}

	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
	}

	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
	}

	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
	}

	/**
	 * Always empty; Minecraft rolls the block's loot table.
	 */
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		return List.of();
	}
}
