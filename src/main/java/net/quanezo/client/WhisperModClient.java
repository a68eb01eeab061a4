/*
 * On the client, binds WhispererRenderer to WHISPERER and runs FearManager.clientTick at the end
 * of each client tick; the mixins read FearManager's static fields.
 */
package net.quanezo.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.quanezo.WhisperMod;
import net.quanezo.client.render.WhispererRenderer;
import net.quanezo.client.system.FearManager;

public class WhisperModClient implements ClientModInitializer {

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(WhisperMod.WHISPERER, WhispererRenderer::new);

		ClientTickEvents.END_CLIENT_TICK.register(FearManager::clientTick);
	}
}
