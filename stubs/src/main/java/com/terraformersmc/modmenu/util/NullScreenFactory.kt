// Stand-in for Mod Menu's NullScreenFactory: no config screen.
package com.terraformersmc.modmenu.util

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import net.minecraft.client.gui.screens.Screen

class NullScreenFactory<S : Screen> : ConfigScreenFactory<S> {
	override fun create(parent: Screen?): S? = null
}
