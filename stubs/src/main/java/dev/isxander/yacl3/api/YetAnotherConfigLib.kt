// Stand-in for YACL's API: each builder is what it builds; the screen holds the options.
package dev.isxander.yacl3.api

import dev.isxander.yacl3.api.controller.ControllerBuilder
import net.minecraft.client.gui.screens.Screen
import net.minecraft.network.chat.Component

interface Controller<T>

class Option<T> {
	lateinit var name: Component
	lateinit var controller: Controller<T>
	var pendingValue: T? = null
	private var setter: (T) -> Unit = {}

	fun name(name: Component) = apply { this.name = name }

	/**
	 * The default is ignored here; in YACL it is the value an option reset restores.
	 */
	fun binding(default: T, getter: () -> T, setter: (T) -> Unit) = apply {
		pendingValue = getter()
		this.setter = setter
	}

	fun controller(builder: (Option<T>) -> ControllerBuilder<T>) = apply { controller = builder(this).build() }

	fun build() = this

	@Suppress("UNCHECKED_CAST")
	fun applyValue() = setter(pendingValue as T)

	companion object {
		@JvmStatic
		fun <T> createBuilder() = Option<T>()
	}
}

class ConfigCategory {
	val options = mutableListOf<Option<*>>()

	fun name(name: Component) = this

	fun option(option: () -> Option<*>) = apply { options += option() }

	fun build() = this

	companion object {
		@JvmStatic
		fun createBuilder() = ConfigCategory()
	}
}

class YetAnotherConfigLib {
	private lateinit var title: Component
	private val categories = mutableListOf<ConfigCategory>()
	private var saveFunction = {}

	fun title(title: Component) = apply { this.title = title }

	fun category(category: () -> ConfigCategory) = apply { categories += category() }

	fun save(saveFunction: () -> Unit) = apply { this.saveFunction = saveFunction }

	fun build() = this

	/**
	 * The parent is ignored here; YACL returns to it on close.
	 */
	fun generateScreen(parent: Screen?) = YACLScreen(title, categories.flatMap { it.options }, saveFunction)

	companion object {
		@JvmStatic
		fun createBuilder() = YetAnotherConfigLib()
	}
}

class YACLScreen(title: Component, val options: List<Option<*>>, private val saveFunction: () -> Unit) : Screen(title) {
	fun save() {
		options.forEach { it.applyValue() }
		saveFunction()
	}
}
