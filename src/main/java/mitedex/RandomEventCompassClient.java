package mitedex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/*
 * This is the client entrypoint for the mod. It's a basic
 * initializer that only runs on the physical client.
 */
@Environment(EnvType.CLIENT)
public class RandomEventCompassClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // This only logs a message; no client-side setup is done here.
        RandomEventCompass.LOGGER.info("Random Event Compass Mod Client Initializer loaded.");
    }
}
