// Stand-in for Minecraft's MinecraftServer: one overworld and its players, ticked with Fabric's start-tick event.
package net.minecraft.server;

import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final class_3218 overworld;

	public MinecraftServer(long seed) {
		overworld = new class_3218(seed);
	}

	public class_3324 method_3760() {
		return new class_3324();
	}

	public void tick() {
		ServerTickEvents.START_SERVER_TICK.invoker().onStartTick(this);
		// Fabric's END_SERVER_TICK, fired after the worlds tick, never fires here.
		overworld.tick();
	}

	public class class_3324 {
		public List<class_3222> method_14571() {
			return overworld.method_18456().stream().filter(class_3222.class::isInstance).map(class_3222.class::cast).toList();
		}
	}
}
