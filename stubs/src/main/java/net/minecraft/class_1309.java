// Stand-in for Minecraft's LivingEntity (class_1309): attributes from its type's defaults, health, status effects and hands.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;

public class class_1309 extends class_1297 {
	private final Map<String, class_1324> attributes = new HashMap<>();
	public final List<class_1293> effects = new ArrayList<>();
	public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
	public float health = 20;

	public class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
		class_5132.class_5133 defaults = FabricDefaultAttributeRegistry.DEFAULTS.get(type);
		if (defaults != null) {
			defaults.values.forEach((attribute, value) -> attributes.put(attribute, new class_1324(value)));
			health = (float) method_5996(class_5134.field_23716).value;
		}
	}

	public class_1324 method_5996(String attribute) {
		return attributes.get(attribute);
	}

	/**
	 * Effects are only appended, so a repeat adds a second entry; Minecraft upgrades or refreshes
	 * the existing effect of that type.
	 */
	public boolean method_6092(class_1293 effect) {
		return effects.add(effect);
	}

	public class_1799 method_5998(class_1268 hand) {
		return hands.getOrDefault(hand, new class_1799(null));
	}

	@Override
	public boolean method_5805() {
		return health > 0;
	}
}
