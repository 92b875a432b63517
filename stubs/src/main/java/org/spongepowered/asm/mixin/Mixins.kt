// Stand-in for Mixin: @Mixin, and a runtime in place of the weaver that the stand-in targets call.
package org.spongepowered.asm.mixin

import com.google.gson.JsonParser
import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation
import org.spongepowered.asm.mixin.injection.Inject
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

annotation class Mixin(vararg val value: KClass<*>)

object Mixins {
	private val handlers = mutableMapOf<String, (Array<Any?>) -> Any?>()

	@JvmStatic
	fun addConfiguration(name: String) {
		val config = JsonParser.parseString(javaClass.classLoader.getResource(name)!!.readText()).asJsonObject
		for (list in listOf("mixins", "client")) config[list]?.asJsonArray?.forEach { mixinName ->
			val mixin = Class.forName(config["package"].asString + "." + mixinName.asString)
			val target = mixin.getAnnotation(Mixin::class.java).value[0].java.name
			val instance = mixin.getDeclaredConstructor().newInstance()
			for (method in mixin.declaredMethods) {
				method.isAccessible = true
				val handler = { args: Array<Any?> -> method.invoke(if (Modifier.isStatic(method.modifiers)) null else instance, *args) }
				// The At points are ignored, unlike Mixin, which injects where each At says; here
				// the target decides when inject runs.
				method.getAnnotation(Inject::class.java)?.method?.forEach { handlers["$target.$it"] = handler }
				method.getAnnotation(WrapOperation::class.java)?.let { wrap ->
					wrap.method.forEach { m -> wrap.at.forEach { handlers["$target.$m.${it.target}"] = handler } }
				}
			}
		}
	}

	@JvmStatic
	fun inject(owner: Class<*>, method: String, vararg args: Any?) {
		handlers["${owner.name}.$method"]?.invoke(arrayOf(*args, CallbackInfo()))
	}

	@JvmStatic
	fun <R> wrap(owner: Class<*>, method: String, target: String, original: Operation<R>, vararg args: Any?): R {
		val handler = handlers["${owner.name}.$method.$target"] ?: return original.call(*args)
		@Suppress("UNCHECKED_CAST")
		return handler(arrayOf(*args, original)) as R
	}
}
