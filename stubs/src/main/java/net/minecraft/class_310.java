// Stand-in for Minecraft's MinecraftClient (class_310): client player and world, game renderer and sound system.
package net.minecraft;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 {
	public class_746 field_1724;
	public class_638 field_1687;
	public final class_757 gameRenderer = new class_757(this);
	public final class_1140 soundSystem = new class_1140();

	public void tick() {
		field_1687.tick();
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}
}
