// Stand-in for Minecraft's Blocks (class_2246): air, bedrock and the ordinary blocks the example and tests build with.
package net.minecraft;

public class class_2246 {
	public static final class_2248 field_10124 = register("air");
	public static final class_2248 field_9987 = register("bedrock");
	public static final class_2248 STONE = register("stone");
	public static final class_2248 CHEST = register("chest");
	public static final class_2248 WHITE_WOOL = register("white_wool");

	private static class_2248 register(String name) {
		return class_2378.method_10230(class_7923.field_41175, new class_2960("minecraft", name), new class_2248(new class_4970.class_2251()));
	}
}
