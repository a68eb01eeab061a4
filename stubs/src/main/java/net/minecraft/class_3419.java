// Stand-in for Minecraft's SoundCategory (class_3419): the categories the mod names.
package net.minecraft;

public enum class_3419 {
	field_15250("master"), field_15253("music"), field_15247("record"), field_15245("block"), field_15251("hostile"), field_15248("player"), field_15246("voice");

	private final String name;

	class_3419(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
