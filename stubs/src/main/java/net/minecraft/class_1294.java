// Stand-in for Minecraft's StatusEffects (class_1294): darkness and slowness, by name.
package net.minecraft;

public class class_1294 {
	public static final String field_38092 = "darkness";
	public static final String field_5911 = "slowness";
}
