/*
 * Defines a hostile mob whose behaviour is split by side: on the client each tick only spawns
 * ambient particles, while on the server it counts down a chase timer, plays footsteps while
 * navigating and checks every player for a close sprint or touch that starts a chase. Three custom
 * goals read the same two fields. The chase goal needs a positive chaseTimer, the noise goal needs
 * noiseTargetPos with no chase, and the stalk goal runs only when neither holds. Outside code
 * drives them through hearNoise and triggerChase, and the countdown restores the base speed when a
 * chase ends.
 */
package net.quanezo.entity;

import java.util.EnumSet;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1361;
import net.minecraft.class_1376;
import net.minecraft.class_1400;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.minecraft.class_5819;
import net.quanezo.sound.ModSounds;

import org.jetbrains.annotations.Nullable;

public class WhispererEntity extends class_1588 {
    /**
     * Block last reported by hearNoise. While it is non-null the stalk goal will not start or
     * continue, and the investigate goal's stop resets it to null.
     */
    private class_2338 noiseTargetPos = null;
    /**
     * Ticks of chase left, so a positive value means chasing. triggerChase sets it to 300 and each
     * server tick lowers it by one.
     */
    private int chaseTimer = 0;
    /**
     * Ticks spent navigating since the last footstep sound.
     */
    private int stepSoundTimer = 0;

    public WhispererEntity(class_1299<? extends class_1588> entityType, class_1937 world) {
        super(entityType, world);
        this.field_6194 = 25;
    }

    /**
     * Lower numbers win when goals claim the same controls. Chase (2), noise (3) and stalk (4) all
     * claim the same two controls, so at most one of them runs, in that order of precedence.
     */
    @Override
    protected void method_5959() {
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(2, new WhispererChaseGoal(this));
        this.field_6201.method_6277(3, new WhispererInvestigateNoiseGoal(this));
        this.field_6201.method_6277(4, new WhispererStalkGoal(this));
        this.field_6201.method_6277(5, new class_1361(this, class_1657.class, 12.0f));
        this.field_6201.method_6277(6, new class_1376(this));

        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    /**
     * The speed of 0.22 set here must match the reset in the server tick and the stalk goal's
     * pace, or a finished chase leaves the mob at a different speed.
     */
    public static class_5132.class_5133 createWhispererAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 60.0)
                .method_26868(class_5134.field_23719, 0.22)
                .method_26868(class_5134.field_23721, 10.0)
                .method_26868(class_5134.field_23717, 48.0);
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.method_37908().method_8608()) {
            // Client ambient particles
            if (this.field_5974.method_43048(3) == 0) {
                double px = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.9;
                double py = this.method_23318() + this.field_5974.method_43058() * 2.0;
                double pz = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.9;
                this.method_37908().method_8406(class_2398.field_22247, px, py, pz, 0.0D, 0.015D, 0.0D);
            }
            // One tick in six, over a narrower ±0.35 spread starting 0.3 blocks up, with no
            // motion.
            if (this.field_5974.method_43048(6) == 0) {
                // Rarer second particle for spooky pulsing
                double px = this.method_23317() + (this.field_5974.method_43058() - 0.5) * 0.7;
                double py = this.method_23318() + 0.3 + this.field_5974.method_43058() * 1.5;
                double pz = this.method_23321() + (this.field_5974.method_43058() - 0.5) * 0.7;
                this.method_37908().method_8406(class_2398.field_11251, px, py, pz, 0.0D, 0.0D, 0.0D);
            }
        } else {
            // Server Behavior
            if (this.chaseTimer > 0) {
                this.chaseTimer--;
                if (this.chaseTimer == 0) {
                    this.method_5996(class_5134.field_23719).method_6192(0.22);
                }
            }

            // Heavy footstep sounds
            if (this.method_5942().method_23966()) {
                this.stepSoundTimer++;
                int stepInterval = this.chaseTimer > 0 ? 10 : 25; // Fast paced when chasing
                if (this.stepSoundTimer >= stepInterval) {
                    // Pitch varies randomly between 0.9 and 1.1 on each step.
                    this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.STEPS_MONSTER, class_3419.field_15251, 0.95f, 0.9f + this.field_5974.method_43057() * 0.2f);
                    this.stepSoundTimer = 0;
                }
            }

            // Proximity checks to instantly detect player nearby
            this.checkProximityToPlayers();
        }
    }

    private void checkProximityToPlayers() {
        for (class_1657 player : this.method_37908().method_18456()) {
            // Players in creative or spectator mode, and dead players, can never trigger a chase.
            if (player.method_7337() || player.method_7325() || !player.method_5805()) continue;
            double dist = this.method_19538().method_1022(player.method_19538());
            // A chase already under way blocks new triggers, so its timer is not refreshed by
            // staying close. A player sprinting at 3.0 blocks triggers one, while a player walking
            // at 3.0 does not; any player under 1.8 blocks does.
            if (dist < 32.0 && this.chaseTimer <= 0) {
                // A player sprinting close by, or touching it, gives itself away
                boolean sprintingNear = dist < 3.5 && player.method_5624();
                if (sprintingNear || dist < 1.8) {
                    this.triggerChase(player);
                }
            }
        }
    }

    /**
     * Sets the 300-tick timer and doubles the speed attribute from 0.22 to 0.44. It also sets the
     * target, which the chase goal's start check requires to be alive. The two effects last 120
     * ticks, about six seconds, and only server players receive them.
     */
    public void triggerChase(class_1657 player) {
        this.chaseTimer = 300; // Sprint / chase for 15 seconds
        this.method_5996(class_5134.field_23719).method_6192(0.44); // Double sprint speed
        this.method_37908().method_43128(null, this.method_23317(), this.method_23318(), this.method_23321(), ModSounds.DETECTED_PLAYER, class_3419.field_15251, 1.5f, 1.0f);
        
        // Apply mental shock effects
        if (player instanceof class_3222 serverPlayer) {
            serverPlayer.method_6092(new class_1293(class_1294.field_38092, 120, 0));
            serverPlayer.method_6092(new class_1293(class_1294.field_5911, 120, 1));
        }
        
        // Target the player directly
        this.method_5980(player);
    }

    /**
     * Ignored during a chase. Otherwise it stores the position and starts a path at once. Because
     * the field is now set, the investigate goal can take over and the stalk goal stops.
     */
    public void hearNoise(class_2338 pos, int level) {
        if (this.chaseTimer > 0) return;
        this.noiseTargetPos = pos;
        // Instant move order to investigate location
        this.method_5942().method_6337(pos.method_10263(), pos.method_10264(), pos.method_10260(), 1.2D);
    }

    /**
     * A block at y 25 qualifies at any time. Above y 30 the surface test also needs night and open
     * sky, and both cases must still pass the base hostile spawn check.
     */
    public static boolean canSpawn(class_1299<WhispererEntity> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        // Spawn in caves below y 30, or on the surface at night under open sky
        boolean isCave = pos.method_10264() < 30;
        boolean isNightSurface = world.method_8410().method_23886() && world.method_8311(pos);
        return (isCave || isNightSurface) && class_1588.method_20680(type, world, spawnReason, pos, random);
    }

    public boolean isChasing() {
        return this.chaseTimer > 0;
    }

    static class WhispererStalkGoal extends class_1352 {
        private final WhispererEntity entity;
        @Nullable
        private class_1657 target;

        public WhispererStalkGoal(WhispererEntity entity) {
            this.entity = entity;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Yields to both a chase and a pending noise, matching the priorities above.
            if (this.entity.isChasing() || this.entity.noiseTargetPos != null) return false;
            this.target = this.entity.method_37908().method_18460(this.entity, 32.0);
            // Picks the nearest player within 32 blocks and rejects one in creative mode.
            return this.target != null && !this.target.method_7337();
        }

        @Override
        public void method_6269() {
            this.entity.method_5942().method_6335(this.target, 0.22D);
        }

        @Override
        public boolean method_6266() {
            return this.target != null && this.target.method_5805() && !this.target.method_7337() && !this.entity.isChasing() && this.entity.noiseTargetPos == null && this.entity.method_19538().method_1022(this.target.method_19538()) < 32.0;
        }

        @Override
        public void method_6268() {
            if (this.target != null) {
                this.entity.method_5988().method_6226(this.target, 30.0F, 30.0F);
                double dist = this.entity.method_19538().method_1022(this.target.method_19538());
                // Keeps the mob hovering between 2.5 and 4 blocks away. Beyond 4 it follows,
                // inside 2.5 it backs off, and in between it keeps its current path.
                if (dist > 4.0) {
                    this.entity.method_5942().method_6335(this.target, 0.22D);
                } else if (dist < 2.5) {
                    // Unit vector from target to mob scaled to 2. With the target one block east,
                    // the retreat point lies two blocks west.
                    class_243 away = this.entity.method_19538().method_1020(this.target.method_19538()).method_1029().method_1021(2.0D);
                    this.entity.method_5942().method_6337(this.entity.method_23317() + away.field_1352, this.entity.method_23318() + away.field_1351, this.entity.method_23321() + away.field_1350, 0.20D);
                }
            }
        }
    }

    static class WhispererInvestigateNoiseGoal extends class_1352 {
        private final WhispererEntity entity;
        private int waitTimer = 0;

        public WhispererInvestigateNoiseGoal(WhispererEntity entity) {
            this.entity = entity;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            return !this.entity.isChasing() && this.entity.noiseTargetPos != null;
        }

        @Override
        public void method_6269() {
            this.entity.method_5942().method_6337(this.entity.noiseTargetPos.method_10263(), this.entity.noiseTargetPos.method_10264(), this.entity.noiseTargetPos.method_10260(), 1.15D);
            this.waitTimer = 0;
        }

        @Override
        public boolean method_6266() {
            // Gives up after 60 ticks spent near the spot, or as soon as a chase starts.
            return !this.entity.isChasing() && this.entity.noiseTargetPos != null && this.waitTimer < 60;
        }

        @Override
        public void method_6268() {
            class_2338 target = this.entity.noiseTargetPos;
            if (target != null) {
                this.entity.method_5988().method_6230(target.method_10263() + 0.5, target.method_10264() + 0.5, target.method_10260() + 0.5, 30.0F, 30.0F);
                // Distance is measured to the block's corner, not its centre as the look target
                // uses. Under 4 squared means within 2 blocks, so it stops and waits; otherwise it
                // re-paths every tick.
                double distSqr = this.entity.method_19538().method_1028(target.method_10263(), target.method_10264(), target.method_10260());
                if (distSqr < 4.0) {
                    this.waitTimer++;
                    this.entity.method_5942().method_6340();
                } else {
                    this.entity.method_5942().method_6337(target.method_10263(), target.method_10264(), target.method_10260(), 1.15D);
                }
            }
        }

        @Override
        public void method_6270() {
            // Clearing the field here frees the stalk goal and stops the same noise from
            // restarting this goal.
            this.entity.noiseTargetPos = null;
        }
    }

    static class WhispererChaseGoal extends class_1352 {
        private final WhispererEntity entity;

        public WhispererChaseGoal(WhispererEntity entity) {
            this.entity = entity;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Needs both a running timer and a living target, so a chase timer without a target
            // leaves this goal idle.
            return this.entity.isChasing() && this.entity.method_5968() != null && this.entity.method_5968().method_5805();
        }

        @Override
        public void method_6269() {
            class_1309 target = this.entity.method_5968();
            if (target != null) {
                this.entity.method_5942().method_6335(target, 1.0D);
            }
        }

        @Override
        public void method_6268() {
            class_1309 target = this.entity.method_5968();
            if (target != null) {
                this.entity.method_5988().method_6226(target, 30.0F, 30.0F);
                // Re-paths every tick. The 1.0 multiplier applies to the raised 0.44 speed, so
                // chasing moves at double the stalking pace.
                this.entity.method_5942().method_6335(target, 1.0D);

                double dist = this.entity.method_19538().method_1022(target.method_19538());
                // An attack is attempted on every tick the target stays within 2.2 blocks, and
                // this goal adds no cooldown of its own.
                if (dist <= 2.2) {
                    // Deal heavy physical melee impact.
                    this.entity.method_6121(target);
                }
            }
        }
    }
}
