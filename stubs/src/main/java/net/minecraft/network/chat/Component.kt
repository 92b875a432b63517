// Stand-in for Minecraft's Component, in English.
package net.minecraft.network.chat

import com.google.gson.JsonParser
import net.fabricmc.loader.impl.FabricLoaderImpl

class Component(private val key: String) {
	val string get() = lang[key] ?: key

	companion object {
		private val lang by lazy {
			FabricLoaderImpl.ids.mapNotNull { Component::class.java.classLoader.getResource("assets/$it/lang/en_us.json") }
				.flatMap { JsonParser.parseString(it.readText()).asJsonObject.entrySet() }.associate { it.key to it.value.asString }
		}

		@JvmStatic
		fun translatable(key: String) = Component(key)
	}
}
