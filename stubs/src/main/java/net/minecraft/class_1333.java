// Stand-in for Minecraft's LookControl (class_1333): turns the head toward a point or an entity.
package net.minecraft;

public class class_1333 {
	private final class_1308 mob;

	class_1333(class_1308 mob) {
		this.mob = mob;
	}

	public void method_6226(class_1297 entity, float maxYawChange, float maxPitchChange) {
		class_243 eyes = entity.method_33571();
		method_6230(eyes.field_1352, eyes.field_1351, eyes.field_1350, maxYawChange, maxPitchChange);
	}

	/**
	 * Both limits are ignored, so the head snaps at once; Minecraft turns it step by step each
	 * tick.
	 */
	public void method_6230(double x, double y, double z, float maxYawChange, float maxPitchChange) {
		class_243 d = new class_243(x, y, z).method_1020(mob.method_33571());
		mob.headYaw = (float) Math.toDegrees(Math.atan2(d.field_1350, d.field_1352)) - 90;
		mob.pitch = (float) -Math.toDegrees(Math.atan2(d.field_1351, Math.hypot(d.field_1352, d.field_1350)));
	}
}
