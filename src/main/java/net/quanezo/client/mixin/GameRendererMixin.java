/*
 * Injects into class_757 at two points. The tail of method_3186 adds a camera shake scaled by
 * FearManager.cameraShakeIntensity. The head of method_3192 loads the distortion shader while a
 * living WhispererEntity is within 16 blocks and clears it otherwise. whisperShaderLoaded
 * remembers the last state applied, so method_3168 and method_3207 are called only when that state
 * changes, not on every frame.
 */
package net.quanezo.client.mixin;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_757;
import net.minecraft.class_7833;
import net.quanezo.WhisperMod;
import net.quanezo.client.system.FearManager;
import net.quanezo.entity.WhispererEntity;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_757.class)
public abstract class GameRendererMixin {

	@Shadow @Final private class_310 field_4015;
	@Shadow private boolean field_4013;

	@Shadow public abstract void method_3168(class_2960 id);
	@Shadow public abstract void method_3207();

	/**
	 * Starts false, so nothing is cleared until this mixin has loaded the shader once.
	 */
	private boolean whisperShaderLoaded = false;

	@Inject(method = "method_3186", at = @At("TAIL"))
	private void onBobView(class_4587 matrices, float tickDelta, CallbackInfo ci) {
		if (FearManager.cameraShakeIntensity > 0) {

			float intensity = FearManager.cameraShakeIntensity;

			// Three waves at different rates of wall-clock milliseconds keep the axes out of step;
			// each swings up to 2 times the intensity in degrees, so an intensity of 0.5 gives up
			// to 1 degree per axis.
			float shakeX = (float)(Math.sin(System.currentTimeMillis() * 0.045) * intensity * 2.0);
			float shakeY = (float)(Math.cos(System.currentTimeMillis() * 0.055) * intensity * 2.0);
			float shakeZ = (float)(Math.sin(System.currentTimeMillis() * 0.065) * intensity * 2.0);

			// Injected at TAIL, so these rotations stack on top of whatever method_3186 already
			// applied to the matrices.
			matrices.method_22907(class_7833.field_40714.rotationDegrees(shakeX));
			matrices.method_22907(class_7833.field_40716.rotationDegrees(shakeY));
			matrices.method_22907(class_7833.field_40718.rotationDegrees(shakeZ));
		}
	}

	@Inject(method = "method_3192", at = @At("HEAD"))
	private void onRender(float tickDelta, long limitTime, boolean tick, CallbackInfo ci) {
		class_1657 player = this.field_4015.field_1724;
		// Returns before touching the flag when either the player or the world is absent.
		if (player == null || this.field_4015.field_1687 == null) return;

		// The box is a cube with half-size 16, not a sphere, so its corners count Whisperers up to
		// about 27.7 blocks away.
		double radius = 16.0;
		class_238 box = new class_238(
			player.method_23317() - radius, player.method_23318() - radius, player.method_23321() - radius,
			player.method_23317() + radius, player.method_23318() + radius, player.method_23321() + radius
		);

		// Only entities that pass method_5805 count toward turning the shader on.
		List<WhispererEntity> whisperers = this.field_4015.field_1687.method_8390(WhispererEntity.class, box, w -> w.method_5805());
		boolean nearWhisperer = !whisperers.isEmpty();

		if (nearWhisperer && !whisperShaderLoaded) {
			this.method_3168(new class_2960(WhisperMod.MOD_ID, "shaders/post/distortion.json"));
			whisperShaderLoaded = true;
		} else if (!nearWhisperer && whisperShaderLoaded) {
			this.method_3207();
			whisperShaderLoaded = false;
		}
	}
}
