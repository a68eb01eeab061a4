// Stand-in for Minecraft's PlayerEntity (class_1657): creative and spectator modes.
package net.minecraft;

public class class_1657 extends class_1309 {
	public boolean creative, spectator;

	public class_1657(class_1937 world, String name) {
		super(null, world);
		this.name = name;
	}

	public boolean method_7337() {
		return creative;
	}

	public boolean method_7325() {
		return spectator;
	}
}
