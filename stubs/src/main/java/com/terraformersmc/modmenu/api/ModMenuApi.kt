// Stand-in for Mod Menu's API.
package com.terraformersmc.modmenu.api

import net.minecraft.client.gui.screens.Screen

interface ModMenuApi {
	/**
	 * Abstract here; in Mod Menu it defaults to a factory giving no screen.
	 */
	fun getModConfigScreenFactory(): ConfigScreenFactory<*>
}

fun interface ConfigScreenFactory<S : Screen> {
	fun create(parent: Screen?): S?
}
