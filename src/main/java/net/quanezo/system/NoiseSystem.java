/*
 * Player actions become noise heard by WhispererEntity instances. A per-tick movement check, a
 * block-break hook and a block-use hook each call emitNoise with a fixed level. emitNoise may drop
 * the level to 0 near wool-like blocks, stores any positive level per player, and passes the
 * position and level to living whisperers nearby. Both maps are private and keyed by player UUID,
 * and nothing here removes their entries.
 */
package net.quanezo.system;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3481;
import net.quanezo.entity.WhispererEntity;

public class NoiseSystem {
    private static final Map<UUID, class_243> LAST_POSITIONS = new HashMap<>();
    /**
     * Only levels above 0 are stored, so a muffled noise leaves the previous value in place.
     */
    private static final Map<UUID, Integer> NOISE_LEVELS = new HashMap<>();

    public static void initialize() {
        // Movement Noise
        ServerTickEvents.START_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                if (player.method_7325()) continue;

                UUID uuid = player.method_5667();
                class_243 prevPos = LAST_POSITIONS.get(uuid);
                class_243 currentPos = player.method_19538();

                // On a player's first tick there is no stored position, so the player is only
                // recorded and no noise is emitted.
                if (prevPos != null) {
                    // Horizontal + Vertical check
                    double actualDist = currentPos.method_1022(prevPos);
                    // Distance is measured in 3D. For example, moving 0.04 horizontally and 0.04
                    // vertically gives about 0.057, which passes the 0.05 threshold.
                    if (actualDist > 0.05 && player.method_24828()) {
                        // When neither condition below matches, noise stays 0 and nothing is
                        // emitted.
                        int noise = 0;
                        if (player.method_5624()) {
                            noise = 40; // Loud sprinting
                        } else if (!player.method_5715()) {
                            noise = 10; // Normal walking
                        }

                        if (noise > 0) {
                            emitNoise(player, player.method_24515(), noise, true);
                        }
                    }
                }
                // This runs every tick whether or not noise was made, so the distance always spans
                // a single tick.
                LAST_POSITIONS.put(uuid, currentPos);
            }
        });

        // Block Breaking Noise
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            if (player instanceof class_3222 serverPlayer) {
                emitNoise(serverPlayer, pos, 25, true);
            }
        });

        // Placing Noise & Container Interaction
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // Blocks are matched by substring on the lowercased method_9539 string, so any key
            // containing chest, door, gate or shulker_box gives 12 noise, and wool cannot muffle
            // it.
            if (!world.method_8608() && player instanceof class_3222 serverPlayer) {
                class_2338 pos = hitResult.method_17777();
                class_2680 state = world.method_8320(pos);
                String blockName = state.method_26204().method_9539().toLowerCase();

                if (blockName.contains("chest") || blockName.contains("door") || blockName.contains("gate") || blockName.contains("shulker_box")) {
                    emitNoise(serverPlayer, pos, 12, false);
                } else if (!player.method_5998(hand).method_7960()) {
                    emitNoise(serverPlayer, pos, 20, true);
                }
            }
            // The same constant is returned in every branch, so the noise logic never changes the
            // interaction result.
            return class_1269.field_5811;
        });
    }

    /**
     * When canBeAbsorbedByWool is set and a match is found, level becomes 0, which skips both
     * recording and alerting. The search area is pos grown by 40 on each side, a cube rather than
     * a sphere.
     */
    public static void emitNoise(class_3222 player, class_2338 pos, int level, boolean canBeAbsorbedByWool) {
        if (canBeAbsorbedByWool && isNearWool(player.method_37908(), pos)) {
            level = 0;
        }

        if (level > 0) {
            NOISE_LEVELS.put(player.method_5667(), level);
            
            double alertRadius = 40;
            class_238 box = new class_238(pos).method_1014(alertRadius);
            List<WhispererEntity> whisperers = player.method_37908().method_8390(WhispererEntity.class, box, e -> e.method_5805());
            
            for (WhispererEntity whisperer : whisperers) {
                whisperer.hearNoise(pos, level);
            }
        }
    }

    /**
     * Scans a 7x7x7 cube of 343 positions around pos and stops at the first block that is in tag
     * field_15481 or whose key contains carpet or wool.
     */
    public static boolean isNearWool(class_1937 world, class_2338 pos) {
        int radius = 3;
        for (int x = -radius; x <= radius; x++) {
            for (int y = -radius; y <= radius; y++) {
                for (int z = -radius; z <= radius; z++) {
                    class_2338 checkPos = pos.method_10069(x, y, z);
                    class_2680 state = world.method_8320(checkPos);
                    String translationKey = state.method_26204().method_9539().toLowerCase();
                    if (state.method_26164(class_3481.field_15481) || translationKey.contains("carpet") || translationKey.contains("wool")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns 0 for a player who has never emitted positive noise.
     */
    public static int getNoiseLevel(UUID uuid) {
        return NOISE_LEVELS.getOrDefault(uuid, 0);
    }
}
