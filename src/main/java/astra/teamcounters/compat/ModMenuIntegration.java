/*
 * Hooks into Mod Menu so its config button opens a ConfigScreen whose parent is the screen that
 * asked for it.
 */
package astra.teamcounters.compat;

import astra.teamcounters.gui.ConfigScreen;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new ConfigScreen(parent);
    }
}
