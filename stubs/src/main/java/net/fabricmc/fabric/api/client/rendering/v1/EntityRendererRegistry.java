// Stand-in for Fabric API's EntityRendererRegistry: a renderer factory per entity type, for the host to make renderers.
package net.fabricmc.fabric.api.client.rendering.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_5617;

public final class EntityRendererRegistry {
	public static final Map<class_1299<?>, class_5617<?>> FACTORIES = new HashMap<>();

	public static <T extends class_1297> void register(class_1299<? extends T> type, class_5617<T> factory) {
		FACTORIES.put(type, factory);
	}
}
