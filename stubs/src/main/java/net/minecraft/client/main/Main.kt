// Stand-in for the game: loads the mods through the Fabric stand-in, then takes typed commands from standard input.
package net.minecraft.client.main

import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftProfileTexture
import com.mojang.authlib.minecraft.MinecraftProfileTextures
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.isxander.yacl3.api.YACLScreen
import dev.isxander.yacl3.gui.controllers.TickBoxController
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.doll.manager.StandardTotemDollManager
import net.lopymine.mtd.doll.manager.TotemDollManager
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.ClientPacketListener
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket
import java.util.EnumSet

object Main {
	@JvmStatic
	fun main(args: Array<String>) {
		start()
		var screen: YACLScreen? = null
		generateSequence(::readLine).map { it.trim().split(" ") }.forEach { words ->
			when (words[0]) {
				"join" -> println("server: ${join(words[1], words.getOrNull(2), words.getOrNull(3) == "slim")} joined")
				"leave" -> println("left the server").also { Minecraft.getInstance().connection = null }
				"doll" -> println("doll ${words[1]}: ${describe(TotemDollManager.getDoll(words[1]))}")
				"config" -> {
					val modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java)
					screen = modMenu.firstNotNullOfOrNull { it.getModConfigScreenFactory().create(null) } as YACLScreen?
					println(screen?.title?.string ?: "the mod has no config screen")
				}
				"toggle" -> (screen!!.options[words[1].toInt() - 1].controller as TickBoxController).toggle()
				"save" -> screen!!.save().also { println("saved") }
				else -> println("commands: join NAME [SKIN_URL [slim]] | leave | doll NAME | config | toggle N | save")
			}
			screen?.takeIf { words[0] in listOf("config", "toggle") }?.options?.forEachIndexed { i, option ->
				println("  ${i + 1}. ${option.name.string}: ${option.pendingValue}")
			}
		}
	}

	fun start() = FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer::class.java).forEach { it.onInitializeClient() }

	// The server sends an ADD_PLAYER update for the player, whose profile carries the skin.
	fun join(name: String, skinUrl: String?, slim: Boolean): String {
		val minecraft = Minecraft.getInstance()
		val connection = minecraft.connection ?: ClientPacketListener().also { minecraft.connection = it }
		val skin = skinUrl?.let { MinecraftProfileTexture(it, if (slim) mapOf("model" to "slim") else mapOf()) }
		val entry = ClientboundPlayerInfoUpdatePacket.Entry(GameProfile(name, MinecraftProfileTextures(skin, null, null)))
		connection.handlePlayerInfoUpdate(ClientboundPlayerInfoUpdatePacket(EnumSet.of(ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER), listOf(entry)))
		return name
	}

	private fun describe(doll: TotemDollData): String {
		if (doll == StandardTotemDollManager.getStandardDoll()) return "the standard doll"
		val sprites = doll.standardSprites
		val skin = sprites.textures["skin"]
		return "${sprites.state}, skin ${skin?.first}, url ${skin?.second}, slim ${sprites.slim}"
	}
}
