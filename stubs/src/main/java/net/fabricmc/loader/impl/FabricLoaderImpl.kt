// Stand-in for Fabric Loader: reads the fabric.mod.json files on the classpath.
package net.fabricmc.loader.impl

import com.google.gson.JsonParser
import net.fabricmc.loader.api.FabricLoader
import org.spongepowered.asm.mixin.Mixins
import java.nio.file.Files
import java.nio.file.Path

object FabricLoaderImpl : FabricLoader {
	private val mods = javaClass.classLoader.getResources("fabric.mod.json").toList()
		.map { JsonParser.parseString(it.readText()).asJsonObject }
	val ids = mods.flatMap { mod -> listOf(mod["id"]) + (mod["provides"]?.asJsonArray ?: listOf()) }.map { it.asString }

	init {
		mods.forEach { mod -> mod["mixins"]?.asJsonArray?.forEach { Mixins.addConfiguration(it.asString) } }
	}

	override fun getConfigDir(): Path = Files.createDirectories(Path.of("config"))

	override fun isModLoaded(id: String) = id in ids

	override fun <T> getEntrypoints(key: String, type: Class<T>): List<T> =
		mods.flatMap { it["entrypoints"]?.asJsonObject?.getAsJsonArray(key) ?: listOf() }.map { entry ->
			val kotlin = entry.isJsonObject
			val clazz = Class.forName(if (kotlin) entry.asJsonObject["value"].asString else entry.asString)
			// Object entries become Kotlin objects via INSTANCE; any named adapter is ignored.
			type.cast(if (kotlin) clazz.getField("INSTANCE").get(null) else clazz.getConstructor().newInstance())
		}
}
