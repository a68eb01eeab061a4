// Stand-in for Minecraft's EntityNavigation (class_1408): a straight walk toward a point or an entity, ending a block off.
package net.minecraft;

public class class_1408 {
	private final class_1308 mob;
	private class_243 point;
	private class_1297 entity;
	private double speed;

	class_1408(class_1308 mob) {
		this.mob = mob;
	}

	/**
	 * No path is found, so the mob walks a straight line through blocks; Minecraft navigation
	 * paths around obstacles.
	 */
	public boolean method_6337(double x, double y, double z, double speed) {
		method_6340();
		this.point = new class_243(x, y, z);
		this.speed = speed;
		return true;
	}

	public boolean method_6335(class_1297 entity, double speed) {
		method_6340();
		this.entity = entity;
		this.speed = speed;
		return true;
	}

	public void method_6340() {
		point = null;
		entity = null;
	}

	public boolean method_23966() {
		return point != null || entity != null;
	}

	void tick() {
		if (!method_23966()) {
			return;
		}
		class_243 way = (entity != null ? entity.method_19538() : point).method_1020(mob.method_19538());
		double distance = way.method_1033();
		double step = Math.min(distance - 1, speed * mob.method_5996(class_5134.field_23719).value);
		if (step > 0) {
			class_243 move = way.method_1021(step / distance);
			mob.pos = mob.pos.method_1031(move.field_1352, move.field_1351, move.field_1350);
		}
		if (distance - step <= 1) {
			method_6340();
		}
	}
}
