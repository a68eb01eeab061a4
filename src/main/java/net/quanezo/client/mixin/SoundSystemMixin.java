package net.quanezo.client.mixin;

import net.minecraft.class_1140;
import net.minecraft.class_3419;
import net.quanezo.client.system.FearManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Scales the value returned from class_1140.method_4850 down when FearManager.fearLevel exceeds
 * 50. Five excluded categories keep their volume unchanged.
 */
@Mixin(class_1140.class)
public class SoundSystemMixin {

	@Inject(method = "method_4850", at = @At("RETURN"), cancellable = true)
	private void onGetSoundVolume(class_3419 category, CallbackInfoReturnable<Float> cir) {
		if (FearManager.fearLevel > 50.0f && category != class_3419.field_15250 && category != class_3419.field_15253 && category != class_3419.field_15248 && category != class_3419.field_15246 && category != class_3419.field_15247) {

			// t maps fear 50 to 100 onto 0 to 1, and the multiplier falls from 1 to 0.15; for
			// example, fear 75 gives t 0.5 and a multiplier of 0.575.
			float t = (FearManager.fearLevel - 50.0f) / 50.0f;
			float duckMultiplier = 1.0f - (t * 0.85f);

			cir.setReturnValue(cir.getReturnValue() * duckMultiplier);
		}
	}
}
