/*
 * Gives Mod Menu the YACL-based ScreenFactory only when the YACL v3 mod is loaded. Otherwise it
 * returns Mod Menu's null factory.
 */
package com.pelbetia.mtd_offline_addon.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import com.terraformersmc.modmenu.api.ModMenuApi
import com.terraformersmc.modmenu.util.NullScreenFactory
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.client.gui.screens.Screen

object ModMenuIntegration : ModMenuApi {
	override fun getModConfigScreenFactory(): ConfigScreenFactory<Screen> {
		if (!FabricLoader.getInstance().isModLoaded("yet_another_config_lib_v3")) {
			return NullScreenFactory<Screen>()
		}
		return ScreenFactory
	}
}
