// Stand-in for Minecraft's SoundSystem (class_1140): every category at full volume.
package net.minecraft;

public class class_1140 {
	public float method_4850(class_3419 category) {
		return 1.0f;
	}
}
