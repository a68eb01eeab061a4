// Stand-in for Minecraft's VertexConsumer (class_4588): records the vertices it is given.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
	/** Each vertex: x, y, z, red, green, blue, alpha, u, v, overlay, light, normal x, y, z. */
	public final List<List<Number>> vertices = new ArrayList<>();
	private List<Number> vertex = new ArrayList<>();

	public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
		Vector3f p = matrix.transformPosition(new Vector3f(x, y, z));
		return add(p.x, p.y, p.z);
	}

	public class_4588 method_1336(int red, int green, int blue, int alpha) {
		return add(red, green, blue, alpha);
	}

	public class_4588 method_22913(float u, float v) {
		return add(u, v);
	}

	public class_4588 method_22922(int overlay) {
		return add(overlay);
	}

	public class_4588 method_22916(int light) {
		return add(light);
	}

	public class_4588 method_23763(Matrix3f matrix, float x, float y, float z) {
		Vector3f n = matrix.transform(new Vector3f(x, y, z));
		return add(n.x, n.y, n.z);
	}

	public void method_1344() {
		vertices.add(vertex);
		vertex = new ArrayList<>();
	}

	private class_4588 add(Number... values) {
		vertex.addAll(Arrays.asList(values));
		return this;
	}
}
