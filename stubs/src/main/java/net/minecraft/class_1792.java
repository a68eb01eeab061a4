// Stand-in for Minecraft's Item (class_1792) and its Settings (class_1793).
package net.minecraft;

import java.util.List;

public class class_1792 {
	public final int maxCount;
	public final class_1814 rarity;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		rarity = settings.rarity;
	}

	public void method_7851(class_1799 stack, class_1937 world, List<class_2561> tooltip, class_1836 context) {
	}

	/**
	 * Always false; Minecraft gives enchanted stacks a glint.
	 */
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public static class class_1793 {
		protected int maxCount = 64;
		protected class_1814 rarity = class_1814.field_8906;
	}
}
