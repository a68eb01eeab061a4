// Stand-in for Minecraft's GameRenderer (class_757): the post effect it holds and the camera matrices of the last frame.
package net.minecraft;

import org.slf4j.LoggerFactory;

public class class_757 {
	private final class_310 field_4015;
	private boolean field_4013;
	public class_2960 postEffect;
	public class_4587 camera;

	public class_757(class_310 client) {
		this.field_4015 = client;
	}

	public void method_3168(class_2960 id) {
		if (getClass().getClassLoader().getResource("assets/" + id.namespace() + "/" + id.path()) != null) {
			postEffect = id;
		} else {
			LoggerFactory.getLogger("GameRenderer").warn("Failed to load shader: {}", id);
			postEffect = null;
		}
	}

	public void method_3207() {
		postEffect = null;
	}

	private void method_3186(class_4587 matrices, float tickDelta) {
	}

	public void method_3192(float tickDelta, long startTime, boolean tick) {
		class_4587 matrices = new class_4587();
		method_3186(matrices, tickDelta);
		camera = matrices;
	}
}
