// Stand-in for Minecraft's ParticleTypes (class_2398): the particle types the mod puts out, by name.
package net.minecraft;

public class class_2398 {
	public static final String field_11214 = "portal";
	public static final String field_11237 = "large_smoke";
	public static final String field_11251 = "smoke";
	public static final String field_22247 = "soul";
}
