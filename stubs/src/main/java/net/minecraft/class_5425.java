// Stand-in for Minecraft's ServerWorldAccess (class_5425).
package net.minecraft;

public interface class_5425 {
	class_3218 method_8410();

	boolean method_8311(class_2338 pos);

	int method_22339(class_2338 pos);
}
