// Stand-in for the game: loads the mods, then runs typed commands (see the README).
package net.minecraft.client.main

import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftProfileTexture
import com.mojang.authlib.minecraft.MinecraftProfileTextures
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.isxander.yacl3.api.YACLScreen
import dev.isxander.yacl3.gui.controllers.TickBoxController
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.lopymine.mtd.doll.manager.StandardTotemDollManager
import net.lopymine.mtd.doll.manager.TotemDollManager
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientPacketListener
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket
import java.util.EnumSet

object Main {
	/**
	 * Arguments are ignored, whereas the game's main parses launch options such as the username.
	 */
	@JvmStatic
	fun main(args: Array<String>) {
		start()
		var screen: YACLScreen? = null
		for (words in generateSequence(::readLine).map { it.trim().split(" ") }) when (words[0]) {
			"join" -> println("${join(words[1], words.getOrNull(2), words.getOrNull(3) == "slim")} joined")
			"leave" -> {
				Minecraft.getInstance().connection = null
				println("left the server")
			}
			"doll" -> TotemDollManager.getDoll(words[1]).let { doll ->
				val sprites = doll.standardSprites
				val skin = sprites.textures["skin"]
				val standard = doll == StandardTotemDollManager.getStandardDoll()
				println("${words[1]}: " + if (standard) "standard doll" else "${sprites.state} ${skin?.first} ${skin?.second} slim=${sprites.slim}")
			}
			"config" -> {
				val modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java)[0]
				screen = modMenu.getModConfigScreenFactory().create(null) as YACLScreen?
				println(screen?.title?.string ?: "no config screen")
				screen?.options?.forEachIndexed { i, option -> println("${i + 1}. ${option.name.string}: ${option.pendingValue}") }
			}
			"toggle" -> screen!!.options[words[1].toInt() - 1].let {
				(it.controller as TickBoxController).toggle()
				println("${it.name.string}: ${it.pendingValue}")
			}
			"save" -> screen!!.save().also { println("saved") }
			else -> println("commands: join NAME [SKIN_URL [slim]], leave, doll NAME, config, toggle N, save")
		}
	}

	fun start() = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }

	// Connects if needed; the server sends an ADD_PLAYER update whose profile carries the skin.
	fun join(name: String, skinUrl: String?, slim: Boolean): String {
		val minecraft = Minecraft.getInstance()
		val connection = minecraft.connection ?: ClientPacketListener().also { minecraft.connection = it }
		val skin = skinUrl?.let { MinecraftProfileTexture(it, if (slim) mapOf("model" to "slim") else mapOf()) }
		val entry = ClientboundPlayerInfoUpdatePacket.Entry(GameProfile(name, MinecraftProfileTextures(skin, null, null)))
		connection.handlePlayerInfoUpdate(ClientboundPlayerInfoUpdatePacket(EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER), listOf(entry)))
		return name
	}
}
