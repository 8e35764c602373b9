/*
 * Fabric entry point whose only job at initialization is to log one message through a logger named
 * after the mod ID.
 */
package com.prinolin.doubledoors;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DoubleDoorsMain implements ModInitializer {
    public static final String MOD_ID = "doubledoors";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("Double Doors mod initialized!");
    }
}
