package com.pelbetia.mtd_offline_addon.config

import com.terraformersmc.modmenu.api.ConfigScreenFactory
import dev.isxander.yacl3.api.ConfigCategory
import dev.isxander.yacl3.api.Option
import dev.isxander.yacl3.api.YetAnotherConfigLib
import dev.isxander.yacl3.api.controller.ControllerBuilder
import dev.isxander.yacl3.gui.controllers.TickBoxController
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

/**
 * Builds a YACL screen with one category holding tick boxes for modEnabled and
 * shouldPrioritizeCache. Each option reads and writes Config.INSTANCE directly and takes its reset
 * value from Config.DEFAULT.
 */
object ScreenFactory : ConfigScreenFactory<Screen> {
	override fun create(parentScreen: Screen?): Screen {
		return YetAnotherConfigLib.createBuilder()
			.title(Component.translatable("mtd-offline-addon.config.title"))
			.category {
				ConfigCategory.createBuilder()
					.name(Component.translatable("mtd-offline-addon.config.category.main"))
					.option {
						Option.createBuilder<Boolean>()
							.name(Component.translatable("mtd-offline-addon.config.main.modEnabled"))
							.binding(
								Config.DEFAULT.modEnabled,
								{ Config.INSTANCE.modEnabled },
								{ value -> Config.INSTANCE.modEnabled = value }
							)
							.controller { option -> ControllerBuilder { TickBoxController(option) } }
							.build()
					}
					.option {
						Option.createBuilder<Boolean>()
							.name(Component.translatable("mtd-offline-addon.config.main.shouldPrioritizeCache"))
							.binding(
								Config.DEFAULT.shouldPrioritizeCache,
								{ Config.INSTANCE.shouldPrioritizeCache },
								{ value -> Config.INSTANCE.shouldPrioritizeCache = value }
							)
							.controller { option -> ControllerBuilder { TickBoxController(option) } }
							.build()
					}
					.build()
			}
			.save { Config.INSTANCE.save() }
			.build()
			.generateScreen(parentScreen)
	}
}
