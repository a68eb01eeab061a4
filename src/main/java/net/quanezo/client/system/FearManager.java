package net.quanezo.client.system;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.quanezo.WhisperMod;
import net.quanezo.entity.WhispererEntity;
import net.quanezo.sound.ModSounds;

/**
 * All state is static and counted in ticks, so clientTick has to run exactly once per client tick.
 */
public class FearManager {
    // Fear level scale from 0.0 (calm) to 100.0 (absolute terror)
    public static float fearLevel = 0.0f;

    // Internal counters for directional sounds and triggers
    private static int heartbeatTimer = 0;
    private static int stationaryTicks = 0;
    private static class_243 lastTickPos = class_243.field_1353;
    
    // Acoustic sonar pulse cooldown limiter
    private static int scannerClickCooldown = 0;

    // Camera shake intensity
    public static float cameraShakeIntensity = 0.0f;

    public static void clientTick(class_310 client) {
        class_1657 player = client.field_1724;
        // Returning here leaves fearLevel and every timer unchanged for that tick.
        if (player == null || player.method_7325()) return;

        double maxRadius = 32.0;
        class_238 box = new class_238(player.method_23317() - maxRadius, player.method_23318() - maxRadius, player.method_23321() - maxRadius,
                player.method_23317() + maxRadius, player.method_23318() + maxRadius, player.method_23321() + maxRadius);
        List<WhispererEntity> whisperers = player.method_37908().method_8390(WhispererEntity.class, box, e -> e.method_5805());

        WhispererEntity nearestWhisperer = null;
        // Starting at maxRadius drops whisperers inside the box but 32 or more away, since the box
        // corners reach about 55. When none qualify, nearestDist stays 32.
        double nearestDist = maxRadius;

        for (WhispererEntity whisperer : whisperers) {
            double dist = player.method_19538().method_1022(whisperer.method_19538());
            if (dist < nearestDist) {
                nearestDist = dist;
                nearestWhisperer = whisperer;
            }
        }

        // Update base fear levels
        if (nearestWhisperer != null) {
            // From zero, fear reaches 100 in 80 ticks at 1.25 per tick, or about 667 ticks at
            // 0.15. Decaying from 100 at 0.08 takes 1250 ticks.
            if (nearestDist < 5.0) {
                fearLevel = Math.min(100.0f, fearLevel + 1.25f);
            } else if (nearestDist < 16.0) {
                fearLevel = Math.min(100.0f, fearLevel + 0.5f);
            } else {
                fearLevel = Math.min(100.0f, fearLevel + 0.15f);
            }
        } else {
            // Decay fear levels steadily towards zero
            fearLevel = Math.max(0.0f, fearLevel - 0.08f);
        }

        // Whisper when standing still in low light for 20 seconds
        int lightLevel = player.method_37908().method_22339(player.method_24515());
        class_243 currentPos = player.method_19538();
        // The 0.02 allowance still counts tiny drift as standing still.
        if (lightLevel <= 4 && currentPos.method_1022(lastTickPos) < 0.02) {
            stationaryTicks++;
            if (stationaryTicks >= 400) { // 20 seconds
                client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.WHISPER, class_3419.field_15248, 0.85f, 1.0f, false);
                fearLevel = Math.min(100.0f, fearLevel + 15.0f);
                stationaryTicks = 0;
            }
        } else {
            stationaryTicks = 0;
        }
        // This is updated on every tick, so the check always compares against the previous tick.
        lastTickPos = currentPos;

        // Play heartbeats that quicken with fear
        heartbeatTimer++;
        if (nearestWhisperer != null || fearLevel > 30.0f) {
            int heartbeatInterval = 40; // 2 seconds (HEART_1)
            class_3414 heartbeatSound = ModSounds.HEART_1;
            float volume = 0.5f;

            // With no whisperer in range, nearestDist is 32, so only the fear thresholds pick the
            // tier.
            if (nearestDist < 5.0 || fearLevel > 75.0f) {
                heartbeatInterval = 8; // ~0.4s (HEART_3)
                heartbeatSound = ModSounds.HEART_3;
                volume = 1.0f;
            } else if (nearestDist < 16.0 || fearLevel > 50.0f) {
                heartbeatInterval = 18; // ~0.9s (HEART_2)
                heartbeatSound = ModSounds.HEART_2;
                volume = 0.75f;
            }

            if (heartbeatTimer >= heartbeatInterval) {
                // Play directly to PLAYERS channel
                client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), heartbeatSound, class_3419.field_15248, volume, 1.0f, false);
                heartbeatTimer = 0;

                // Trigger spastic camera shakes when heart races
                if (heartbeatSound == ModSounds.HEART_3) {
                    // Each fast beat resets the shake to a peak that loses 0.02 per tick. 0.35
                    // lasts about 18 ticks, longer than the 8-tick interval, so the shake never
                    // settles between beats. HEART_1 beats leave the shake alone.
                    cameraShakeIntensity = 0.35f;
                } else if (heartbeatSound == ModSounds.HEART_2) {
                    cameraShakeIntensity = 0.18f;
                }
            }
        }

        // Decay camera shake intensity
        cameraShakeIntensity = Math.max(0.0f, cameraShakeIntensity - 0.02f);

        // Acoustic Scanner Sound (Direction Radar)
        if (scannerClickCooldown > 0) {
            scannerClickCooldown--;
        }

        boolean holdingScanner = isHoldingScanner(player);
        // Both branches wait for the same cooldown, so switching between the clear click and the
        // radar click waits out the current delay.
        if (holdingScanner && nearestWhisperer != null && scannerClickCooldown <= 0) {
            // Compute spatial head coordinates of the whisperer
            class_243 targetEyePos = nearestWhisperer.method_19538().method_1031(0, 1.25, 0);
            class_243 toEntity = targetEyePos.method_1020(player.method_33571());
            double distance = toEntity.method_1033();

            // A whisperer 25 to 32 away plays no click at all, because the clear click needs
            // nearestWhisperer to be null.
            if (distance < 25.0) {
                toEntity = toEntity.method_1029();
                class_243 lookVec = player.method_5828(1.0f);

                double dot = lookVec.method_1026(toEntity);
                double dotClamped = Math.max(0.0, dot); // 1.0 if in front, 0.0 if behind

                // Adjust sonar pulses: spaced much out when facing away, spaced much closer when looking right at it!
                int baseDelay = 35 - (int) (dotClamped * 31.0); // 35 ticks (facing away) to 4 ticks (looking right at it)
                
                // Also safely bound distance multiplier so it never becomes super slow at long range
                double distFactor = Math.max(0.15, Math.min(1.0, distance / 25.0));
                // Looking straight at it from 10 blocks: baseDelay 4, times 0.4 is 1.6, truncated
                // to 1, raised to the floor of 2.
                int finalDelay = Math.max(2, (int) (baseDelay * distFactor));

                // Scale pitch and volume to heighten urgency as the head turns right at the monster
                float pitch = 0.75f + (float) dotClamped * 0.95f; // 0.75 to 1.70
                
                // Boost contrast so turning towards the threat feels highly impactful!
                float baseVolume = 0.2f + (float) (dotClamped * dotClamped) * 0.8f; // 0.2 (back) to 1.0 (facing) with parabolic acceleration
                float distanceVolumeMult = 1.0f - (float) (distance / 25.0);
                distanceVolumeMult = Math.max(0.15f, Math.min(1.0f, distanceVolumeMult)); 
                // Looking straight at it from 5 blocks: 1.0 × 0.8 × 1.2 = 0.96. The distance
                // multiplier stops at 0.15 beyond 21.25 blocks.
                float finalVolume = baseVolume * distanceVolumeMult * 1.2f;

                client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.SEARCH_TOOL_PLAYER, class_3419.field_15248, finalVolume, pitch, false);
                scannerClickCooldown = finalDelay;
            }
        } else if (holdingScanner && nearestWhisperer == null && scannerClickCooldown <= 0) {
            // Play a constant solid click if clear
            client.field_1687.method_8486(player.method_23317(), player.method_23318(), player.method_23321(), ModSounds.SEARCH_TOOL_PLAYER, class_3419.field_15248, 0.15f, 0.65f, false);
            scannerClickCooldown = 35;
        }
    }

    /**
     * The scanner counts in either hand.
     */
    private static boolean isHoldingScanner(class_1657 player) {
        return player.method_5998(class_1268.field_5808).method_31574(WhisperMod.ACOUSTIC_SCANNER) || 
               player.method_5998(class_1268.field_5810).method_31574(WhisperMod.ACOUSTIC_SCANNER);
    }
}
