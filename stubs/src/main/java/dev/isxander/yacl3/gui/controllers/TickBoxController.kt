// Stand-in for YACL's tick box: a click toggles its option's pending value.
package dev.isxander.yacl3.gui.controllers

import dev.isxander.yacl3.api.Controller
import dev.isxander.yacl3.api.Option

class TickBoxController(private val option: Option<Boolean>) : Controller<Boolean> {
	fun toggle() {
		option.pendingValue = option.pendingValue != true
	}
}
