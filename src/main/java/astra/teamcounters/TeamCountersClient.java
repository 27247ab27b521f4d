/*
 * Client start-up: loads the config before registering the HUD renderer, so rendering begins with
 * loaded settings.
 */
package astra.teamcounters;

import astra.teamcounters.config.TeamCountersConfig;
import astra.teamcounters.renderer.TeamHudRenderer;

import net.fabricmc.api.ClientModInitializer;

public class TeamCountersClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        TeamCountersConfig.load();
        TeamHudRenderer.register();
    }
}
