package mitedex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import mitedex.item.RandomEventCompassItem;

/*
 * The entry point for our Random Event Compass mod.
 * 
 * Features:
 * - A custom compass item that points to random event locations
 * - 8 event types
 * - Events trigger when players use the compass close to the target
 */
public class RandomEventCompass implements ModInitializer {
	// Mod ID for registration and identification
	public static final String MOD_ID = "random-event-compass-7okdklpk";

	// Logger for debugging and information
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	// Our Random Event Compass Item.
	public static class_1792 RandomEventCompass_ITEM;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing Random Event Compass Mod!");

		// Registry key for the item
		class_2960 itemId = class_2960.method_60655(MOD_ID, "mitedex");
		// The key combines MOD_ID, hyphens included, as namespace with the path given above.
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// The same itemKey goes into the settings and into registerItem, which attaches it to the
		// settings again before building the item.
		RandomEventCompass_ITEM = registerItem(itemKey, RandomEventCompassItem::new, new class_1792.class_1793().method_63686(itemKey).method_7889(1));

		// Adding item to its creative item group
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			// The lambda reads the static field when the event fires, not when it is registered,
			// so it sees the item assigned above.
			entries.method_45421(RandomEventCompass_ITEM);
		});

		LOGGER.info("Random Event Compass Mod initialized successfully!");
	}

	/*
	 * Helper function to register an item
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key, Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 settings) {
		// Create the item instance
		T item = itemFactory.apply(settings.method_63686(key));
		// Register the item
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
