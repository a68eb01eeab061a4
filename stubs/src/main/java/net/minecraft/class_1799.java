// Stand-in for Minecraft's ItemStack (class_1799): a stack of an item, empty when it has none.
package net.minecraft;

public record class_1799(class_1792 item) {
	/**
	 * Only a null item counts as empty here, unlike Minecraft, which also treats air or a zero
	 * count as empty.
	 */
	public boolean method_7960() {
		return item == null;
	}

	public boolean method_31574(class_1792 other) {
		return item == other;
	}
}
