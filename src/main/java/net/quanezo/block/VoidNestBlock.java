/*
 * A block that, once placed, schedules a tick on the side where method_8608 is false. When that
 * tick runs and world.method_23886() holds, it spawns a WhispererEntity at its center, plays
 * ModSounds.APPEARANCE, bursts particles and replaces itself. Otherwise it reschedules itself with
 * a delay of 400. Separately, method_9496 rolls random whisper sounds and particles, and the drop
 * list is always a single ECHO_OF_THE_VOID.
 */
package net.quanezo.block;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_5819;
import net.minecraft.class_8567;
import net.quanezo.WhisperMod;
import net.quanezo.entity.WhispererEntity;
import net.quanezo.sound.ModSounds;

public class VoidNestBlock extends class_2248 {

	public VoidNestBlock(class_4970.class_2251 settings) {
		super(settings);
	}

	@Override
	public void method_9615(class_2680 state, class_1937 world, class_2338 pos, class_2680 oldState, boolean notify) {
		if (!world.method_8608()) {
			// The delay is 300 plus method_43048(300), so a roll of 120 gives a first check after
			// 420.
			world.method_39279(pos, this, 300 + world.method_8409().method_43048(300));
		}
	}

	@Override
	public void method_9588(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// When the condition is false nothing else happens, so the block keeps polling every 400
		// until it holds.
		if (world.method_23886()) {
			WhispererEntity whisperer = WhisperMod.WHISPERER.method_5883(world);
			// If method_5883 returns null there is no entity and no sound, but the particles still
			// play and the block is still removed.
			if (whisperer != null) {
				// The entity is centered on the block with a random yaw of method_43057 times 360
				// and a pitch of 0.
				whisperer.method_5808(
					pos.method_10263() + 0.5,
					pos.method_10264() + 0.5,
					pos.method_10260() + 0.5,
					random.method_43057() * 360.0f,
					0.0f
				);
				world.method_8649(whisperer);

				world.method_43128(null, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
					ModSounds.APPEARANCE, class_3419.field_15251, 1.5F, 0.95F + random.method_43057() * 0.1F);
			}

			for (int i = 0; i < 20; i++) {
				// Each of the 20 passes puts two particles at one point, up to 0.75 from the
				// center horizontally and 0.5 to 2.5 above the block's base.
				double px = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 1.5;
				double py = pos.method_10264() + 0.5 + random.method_43058() * 2.0;
				double pz = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 1.5;
				
				world.method_14199(class_2398.field_11214, px, py, pz, 1, 0.0, 0.1, 0.0, 0.05);
				world.method_14199(class_2398.field_11237, px, py, pz, 1, 0.0, 0.05, 0.0, 0.02);
			}

			// Replacing the block ends the cycle; no tick is rescheduled on this path, so each
			// placed nest spawns at most once.
			world.method_8501(pos, class_2246.field_10124.method_9564());
			
			WhisperMod.LOGGER.info("Monster Core at {} successfully spawned a Whisperer and deactivated.", pos);
		} else {
			world.method_39279(pos, this, 400);
		}
	}

	@Override
	public void method_9496(class_2680 state, class_1937 world, class_2338 pos, class_5819 random) {
		// Each call makes four independent rolls: about 1 in 40 for the whisper sound, and 1 in 3,
		// 1 in 6 and 1 in 8 for the three particle kinds.
		if (random.method_43048(40) == 0) {
			world.method_8486(
				pos.method_10263() + 0.5,
				pos.method_10264() + 0.5,
				pos.method_10260() + 0.5,
				ModSounds.WHISPER,
				class_3419.field_15245,
				0.8F,
				0.85F + random.method_43057() * 0.15F,
				false
			);
		}

		if (random.method_43048(3) == 0) {
			double x = pos.method_10263() + random.method_43058();
			double y = pos.method_10264() + 0.8 + random.method_43058() * 0.4;
			double z = pos.method_10260() + random.method_43058();
			world.method_8406(class_2398.field_22247, x, y, z, 0.0, 0.02, 0.0);
		}

		if (random.method_43048(6) == 0) {
			double x = pos.method_10263() + random.method_43058();
			double y = pos.method_10264() + 0.5 + random.method_43058() * 0.5;
			double z = pos.method_10260() + random.method_43058();
			world.method_8406(class_2398.field_11237, x, y, z, 0.0, 0.01, 0.0);
		}

		if (random.method_43048(8) == 0) {
			double x = pos.method_10263() + 0.5;
			double y = pos.method_10264() + 1.0;
			double z = pos.method_10260() + 0.5;
			// This particle rises at 0.1 from the top center with a random horizontal drift of up
			// to 0.25 either way.
			world.method_8406(class_2398.field_11214, x, y, z, (random.method_43058() - 0.5) * 0.5, 0.1, (random.method_43058() - 0.5) * 0.5);
		}
	}

	@Override
	public List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		// Ignores state and builder, so breaking the block always yields this single stack and
		// never the nest item itself.
		return Collections.singletonList(new class_1799(WhisperMod.ECHO_OF_THE_VOID));
	}
}
