/*
 * Holds two boolean settings and persists them as pretty-printed JSON through Gson. INSTANCE is
 * loaded when the companion initializes, and the defaults are written first if the file is absent.
 */
package com.pelbetia.mtd_offline_addon.config

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import net.fabricmc.loader.api.FabricLoader
import java.io.File
import java.io.FileReader
import java.io.FileWriter

class Config {
	companion object {
		private val gson = GsonBuilder().setPrettyPrinting().create()
		private val file: File =
			FabricLoader.getInstance().getConfigDir().resolve("mtd_offline_addon.json").toFile()

		/**
		 * Must stay declared before INSTANCE: companion properties initialize in order, and load
		 * may call DEFAULT.save(), which needs gson, file and DEFAULT already set.
		 */
		val DEFAULT = Config()
		var INSTANCE: Config = load()

		fun load(): Config {
			if (!file.exists()) {
				initConfigFile()
			}
			FileReader(file).use { reader ->
				return gson.fromJson(reader, Config::class.java)
			}
		}

		private fun initConfigFile() {
			DEFAULT.save()
		}
	}

	var modEnabled: Boolean = true

	var shouldPrioritizeCache: Boolean = true

	fun save() {
		FileWriter(file).use { writer ->
			gson.toJson(this, writer)
		}
	}
}
