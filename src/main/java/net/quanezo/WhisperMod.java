/*
 * Declares the mod's shared static objects (a VoidNestBlock, an item wrapping it, two custom items
 * and an entity type for WhispererEntity) and registers them in onInitialize. The fields are built
 * when the class loads, before onInitialize runs, and other classes read them directly;
 * VoidNestBlock uses WHISPERER, ECHO_OF_THE_VOID and LOGGER. onInitialize registers sounds first,
 * then the block, items and entity type under MOD_ID identifiers. It then sets the entity's
 * attributes and spawn rules and finally starts NoiseSystem and CoreSpawningSystem.
 */
package net.quanezo;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.fabricmc.fabric.api.object.builder.v1.block.FabricBlockSettings;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1317;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_1814;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3620;
import net.minecraft.class_4048;
import net.minecraft.class_7923;
import net.quanezo.block.VoidNestBlock;
import net.quanezo.entity.WhispererEntity;
import net.quanezo.item.AcousticScannerItem;
import net.quanezo.item.EchoOfTheVoidItem;
import net.quanezo.sound.ModSounds;
import net.quanezo.system.CoreSpawningSystem;
import net.quanezo.system.NoiseSystem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WhisperMod implements ModInitializer {
	/**
	 * Namespace of every identifier registered below and the logger's name; GameRendererMixin also
	 * builds its shader path from it.
	 */
	public static final String MOD_ID = "whisper_from_dark";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static final class_2248 VOID_NEST_BLOCK = new VoidNestBlock(FabricBlockSettings.create()
			.mapColor(class_3620.field_16009)
			.strength(4.0f, 6.0f)
			.sounds(class_2498.field_22141)
			.requiresTool());

	/**
	 * Item form of the nest block, registered under the same "void_nest" path as the block but in
	 * a different registry.
	 */
	public static final class_1792 VOID_NEST_BLOCK_ITEM = new class_1747(VOID_NEST_BLOCK, new FabricItemSettings());

	public static final class_1792 ECHO_OF_THE_VOID = new EchoOfTheVoidItem(new FabricItemSettings()
			.rarity(class_1814.field_8903));

	public static final class_1792 ACOUSTIC_SCANNER = new AcousticScannerItem(new FabricItemSettings()
			.maxCount(1)
			.rarity(class_1814.field_8904));

	/**
	 * The hitbox is 0.9 wide by 2.5 tall and the tracking range is 10 chunks; the same class_1311
	 * category is passed again to the biome spawn below.
	 */
	public static final class_1299<WhispererEntity> WHISPERER = FabricEntityTypeBuilder.create(class_1311.field_6302, WhispererEntity::new)
			.dimensions(class_4048.method_18385(0.9f, 2.5f))
			.trackRangeChunks(10)
			.build();

	@Override
	public void onInitialize() {
		LOGGER.info("Whisper from Dark horror mod is initializing!");

		// Sounds are registered before the block and entity, whose code plays ModSounds entries.
		ModSounds.registerSounds();

		class_2378.method_10230(class_7923.field_41175, new class_2960(MOD_ID, "void_nest"), VOID_NEST_BLOCK);
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "void_nest"), VOID_NEST_BLOCK_ITEM);
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "echo_of_the_void"), ECHO_OF_THE_VOID);
		class_2378.method_10230(class_7923.field_41178, new class_2960(MOD_ID, "acoustic_scanner"), ACOUSTIC_SCANNER);
		class_2378.method_10230(class_7923.field_41177, new class_2960(MOD_ID, "whisperer"), WHISPERER);

		// Default attributes come from WhispererEntity.createWhispererAttributes and are tied to
		// the type only after the type is registered just above.
		FabricDefaultAttributeRegistry.register(WHISPERER, WhispererEntity.createWhispererAttributes());

		// Natural spawns of WHISPERER must also pass WhispererEntity::canSpawn at the chosen
		// position.
		class_1317.method_20637(WHISPERER, class_1317.class_1319.field_6317, class_2902.class_2903.field_13203, WhispererEntity::canSpawn);
		
		// Adds the Whisperer to every Overworld biome's spawn list with weight 25 and a group size
		// of exactly 1 (minimum 1, maximum 1).
		BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(),
				class_1311.field_6302,
				WHISPERER,
				25,
				1,
				1);

		// The two systems start last, after all registrations above have completed.
		NoiseSystem.initialize();
		CoreSpawningSystem.initialize();
	}
}
