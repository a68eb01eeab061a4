// Stand-in for Fabric API's BiomeSelectors: a biome context is its dimension's id here.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
	public static Predicate<String> foundInOverworld() {
		return "minecraft:overworld"::equals;
	}
}
