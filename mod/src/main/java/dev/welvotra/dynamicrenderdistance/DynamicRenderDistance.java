/*
 * Forge builds this entry point once per game launch. It loads the config store from the game
 * directory, then installs client hooks only on the client distribution, then logs that startup
 * finished.
 */
package dev.welvotra.dynamicrenderdistance;

import com.mojang.logging.LogUtils;

import dev.welvotra.dynamicrenderdistance.client.ForgeDynamicRenderDistanceClientBootstrap;
import dev.welvotra.dynamicrenderdistance.config.DynamicRenderDistanceConfigStore;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

import org.slf4j.Logger;

@Mod(DynamicRenderDistanceConstants.MOD_ID)
public final class DynamicRenderDistance {
	static final Logger LOGGER = LogUtils.getLogger();

	public DynamicRenderDistance() {
		// Must come first: the client bootstrap asks the config store for its logger, so the store
		// has to be initialized before the hooks run.
		DynamicRenderDistanceConfigStore.initializeAndLoad(FMLPaths.GAMEDIR.get(), LOGGER);
		// The double lambda defers loading the client bootstrap class, so a dedicated server never
		// resolves client-only classes.
		DistExecutor.unsafeRunWhenOn(
				Dist.CLIENT,
				() -> ForgeDynamicRenderDistanceClientBootstrap::installClientHooks);
		LOGGER.info("{} initialized", DynamicRenderDistanceConstants.MOD_NAME);
	}
}
