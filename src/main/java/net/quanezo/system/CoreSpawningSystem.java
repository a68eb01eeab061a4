package net.quanezo.system;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.quanezo.WhisperMod;

/**
 * Handles the logic for finding valid locations and triggering monster Core spawns.
 */
public class CoreSpawningSystem {
    public static void initialize() {
        // Rare trigger every tick: 1 in 2000 per tick is roughly once every 100 seconds on average per player.
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            // Each eligible player rolls on their own, so more players online means more nests.
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_7325() || player.method_7337()) continue;
                
                class_3218 world = player.method_51469();
                // Only spawn at night
                if (!world.method_23886()) continue;

                class_5819 random = world.method_8409();
                if (random.method_43048(2000) == 0) {
                    spawnCoreNearPlayer(player, world, random);
                }
            }
        });
    }

    private static void spawnCoreNearPlayer(class_3222 player, class_3218 world, class_5819 random) {
        // Try to find a suitable spawn spot 14-32 blocks away
        int dx = random.method_39332(14, 32) * (random.method_43056() ? 1 : -1);
        int dz = random.method_39332(14, 32) * (random.method_43056() ? 1 : -1);

        class_2338 playerPos = player.method_24515();
        // The y here is the player's own; the heightmap lookup below replaces it.
        class_2338 spawnPosHorizontal = playerPos.method_10069(dx, 0, dz);
        
        // Find surface using heightmap
        class_2338 spawnPos = world.method_8598(class_2902.class_2903.field_13197, spawnPosHorizontal);

        // Rules: must be on solid ground and air above
        class_2338 belowPos = spawnPos.method_10074();
        class_2680 belowState = world.method_8320(belowPos);
        class_2680 targetState = world.method_8320(spawnPos);

        // The block below must pass the solidity check and not be field_9987, and the target must
        // be empty. A failed roll is dropped with no retry.
        if (belowState.method_26212(world, belowPos) && !belowState.method_27852(class_2246.field_9987) && targetState.method_26215()) {
            world.method_8501(spawnPos, WhisperMod.VOID_NEST_BLOCK.method_9564());
            WhisperMod.LOGGER.info("Spawned a Monster Core (Void Nest) near player {} at {}", player.method_5477().getString(), spawnPos);
        }
    }
}
