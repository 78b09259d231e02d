/*
 * Fabric entry point that loads the config during mod initialization and copies its three values
 * into public static fields, which the mixins read on each use. The fields start at built-in
 * defaults, which Config writes out when no file exists, and are then overwritten with the file's
 * values.
 */
package net.melredex.betterladdering;

import com.google.gson.JsonObject;

import java.io.FileNotFoundException;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MainClass implements ModInitializer {

    public static final String MOD_ID = "betterladdering";
    public static final String MOD_TITLE = "Better Laddering";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	/**
	 * These initial values double as the defaults written to a new config file.
	 */
	public static float downLadderSpeed = 1.8f;
	public static float upLadderSpeed = 1.0f;
	public static boolean checkValidLadderPlacement = true;

	@Override
	public void onInitialize() {
		// This code runs as soon as Minecraft is in a mod-load-ready state.
		// However, some things (like resources) may still be uninitialized.
		// Proceed with mild caution.

		LOGGER.info("Better Laddering Initialized!");

		// Must run before the reads below; a key missing from the file makes get return null, so
		// the getAs call after it throws.
		try {
			Config.doConfigStuff();
		} catch (FileNotFoundException e) {
			LOGGER.info("Better Laddering Config Creation Failed and didn't throw an exception in time");
			LOGGER.trace(String.valueOf(e));
			// Rethrown unchecked so initialization stops instead of continuing with no config
			// loaded.
			throw new RuntimeException(e);
		}

		JsonObject config = Config.config;

		downLadderSpeed = config.get("downLadderSpeed").getAsFloat();
		upLadderSpeed = config.get("upLadderSpeed").getAsFloat();
		checkValidLadderPlacement = config.get("checkValidLadderPlacement").getAsBoolean();

		LOGGER.info("Better Laddering Initialized!");
	}
}
