// Stand-in for Minecraft's EntityType (class_1299): spawn group, dimensions and the factory that creates its entities.
package net.minecraft;

import java.util.function.BiFunction;

public record class_1299<T extends class_1297>(class_1311 spawnGroup, class_4048 dimensions, BiFunction<class_1299<T>, class_1937, T> factory) {
	public T method_5883(class_1937 world) {
		return factory.apply(this, world);
	}
}
