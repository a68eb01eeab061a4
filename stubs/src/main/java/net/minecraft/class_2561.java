// Stand-in for Minecraft's Text (class_2561): literal words; nothing here draws their formattings.
package net.minecraft;

public class class_2561 {
	private final String words;

	private class_2561(String words) {
		this.words = words;
	}

	public static class_2561 method_43470(String words) {
		return new class_2561(words);
	}

	public class_2561 method_27692(class_124 formatting) {
		return this;
	}

	public class_2561 method_27695(class_124... formattings) {
		return this;
	}

	public String getString() {
		return words;
	}
}
