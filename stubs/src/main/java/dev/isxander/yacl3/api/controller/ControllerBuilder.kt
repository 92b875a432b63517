// Stand-in for YACL's ControllerBuilder.
package dev.isxander.yacl3.api.controller

import dev.isxander.yacl3.api.Controller

fun interface ControllerBuilder<T> {
	fun build(): Controller<T>
}
