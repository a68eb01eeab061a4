// Stand-in for Minecraft's Text (class_2561): literal words with their formattings.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class class_2561 {
	private final String words;
	public final List<class_124> formattings = new ArrayList<>();

	private class_2561(String words) {
		this.words = words;
	}

	public static class_2561 method_43470(String words) {
		return new class_2561(words);
	}

	public class_2561 method_27692(class_124 formatting) {
		formattings.add(formatting);
		return this;
	}

	public class_2561 method_27695(class_124[] formattings) {
		this.formattings.addAll(Arrays.asList(formattings));
		return this;
	}

	public String getString() {
		return words;
	}
}
