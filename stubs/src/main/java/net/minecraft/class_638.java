// Stand-in for Minecraft's ClientWorld (class_638): its tick, with the display ticks of blocks near a player.
package net.minecraft;

import java.util.Map;

public class class_638 extends class_1937 {
	public class_638(long seed) {
		super(true, seed);
	}

	public void tick() {
		time++;
		tickEntities();
		for (Map.Entry<class_2338, class_2680> block : Map.copyOf(blocks).entrySet()) {
			class_2338 pos = block.getKey();
			if (method_18456().stream().anyMatch(p -> p.method_19538().method_1028(pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5) <= 16 * 16)) {
				block.getValue().method_26204().method_9496(block.getValue(), this, pos, method_8409());
			}
		}
	}
}
