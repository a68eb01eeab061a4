// Stand-in for Minecraft's Entity (class_1297): world, position, angles, flags and its tick.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
	private final class_1299<?> type;
	private final class_1937 world;
	private final UUID uuid = UUID.randomUUID();
	class_243 pos = class_243.field_1353;
	float yaw, pitch, headYaw;
	public final class_5819 field_5974;
	public boolean sprinting, sneaking, onGround = true;
	public String name;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
		this.field_5974 = new class_5819(world.method_8409().nextLong());
		this.name = type == null ? "entity" : class_7923.field_41177.getId(type).path();
	}

	public class_1299<?> getType() {
		return type;
	}

	public class_1937 method_37908() {
		return world;
	}

	public double method_23317() {
		return pos.field_1352;
	}

	public double method_23318() {
		return pos.field_1351;
	}

	public double method_23321() {
		return pos.field_1350;
	}

	public class_243 method_19538() {
		return pos;
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
	}

	public float method_5751() {
		return type == null ? 1.62f : type.dimensions().height() * 0.85f;
	}

	public class_243 method_33571() {
		return pos.method_1031(0, method_5751(), 0);
	}

	/**
	 * The tickDelta argument is ignored, so the current angles are used; Minecraft blends the
	 * previous and current angles by it.
	 */
	public class_243 method_5828(float tickDelta) {
		double p = Math.toRadians(pitch), y = Math.toRadians(-yaw);
		return new class_243(Math.sin(y) * Math.cos(p), -Math.sin(p), Math.cos(y) * Math.cos(p));
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		this.pos = new class_243(x, y, z);
		this.yaw = this.headYaw = yaw;
		this.pitch = pitch;
	}

	public float method_5791() {
		return headYaw;
	}

	public float method_36455() {
		return pitch;
	}

	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}

	public UUID method_5667() {
		return uuid;
	}

	public boolean method_5624() {
		return sprinting;
	}

	public boolean method_5715() {
		return sneaking;
	}

	public boolean method_24828() {
		return onGround;
	}

	/**
	 * Always true here; Minecraft returns false once the entity has been removed.
	 */
	public boolean method_5805() {
		return true;
	}

	public void method_5773() {
	}
}
