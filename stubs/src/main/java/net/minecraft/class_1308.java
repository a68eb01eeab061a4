// Stand-in for Minecraft's MobEntity (class_1308): goal selectors, target, navigation, look control and attack.
package net.minecraft;

public class class_1308 extends class_1309 {
	protected final class_1355 field_6201 = new class_1355();
	protected final class_1355 field_6185 = new class_1355();
	protected int field_6194;
	private final class_1408 navigation = new class_1408(this);
	private final class_1333 lookControl = new class_1333(this);
	private class_1309 target;

	protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
		super(type, world);
		if (!world.method_8608()) {
			method_5959();
		}
	}

	protected void method_5959() {
	}

	public class_1309 method_5968() {
		return target;
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	public class_1408 method_5942() {
		return navigation;
	}

	public class_1333 method_5988() {
		return lookControl;
	}

	/**
	 * Health loses the attack damage directly and true is always returned; Minecraft applies the
	 * damage through armor and returns whether it hit.
	 */
	public boolean method_6121(class_1297 target) {
		if (target instanceof class_1309 living) {
			living.health -= (float) method_5996(class_5134.field_23721).value;
		}
		return true;
	}

	@Override
	public void method_5773() {
		super.method_5773();
		if (!method_37908().method_8608()) {
			field_6201.tick();
			field_6185.tick();
			navigation.tick();
		}
	}
}
