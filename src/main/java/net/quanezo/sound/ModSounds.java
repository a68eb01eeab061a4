/*
 * Each static field creates and registers one sound event under the mod's namespace as the class
 * initializes, so that work happens once when the class loads. Calling registerSounds is enough to
 * trigger that load, and the method itself only logs.
 */
package net.quanezo.sound;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3414;
import net.minecraft.class_7923;
import net.quanezo.WhisperMod;

public class ModSounds {
    public static final class_3414 HEART_1 = register("heart_1");
    public static final class_3414 HEART_2 = register("heart_2");
    public static final class_3414 HEART_3 = register("heart_3");
    public static final class_3414 STEPS_MONSTER = register("steps_monster");
    public static final class_3414 DETECTED_PLAYER = register("detected_player");
    public static final class_3414 APPEARANCE = register("appearance");
    public static final class_3414 WHISPER = register("whisper");
    public static final class_3414 SEARCH_TOOL_PLAYER = register("search_tool_player");

    /**
     * The same id is used both to create the sound event and as its registry key, and the registry
     * call's return value becomes the field.
     */
    private static class_3414 register(String name) {
        class_2960 id = new class_2960(WhisperMod.MOD_ID, name);
        return class_2378.method_10230(class_7923.field_41172, id, class_3414.method_47908(id));
    }

    public static void registerSounds() {
        WhisperMod.LOGGER.info("Registering Custom Sound Events for whisper_from_dark");
    }
}
