/*
 * Checks the addon through Main, whose join puts players with their skin on the client's list.
 * Dolls from TotemDollManager.getDoll are then compared by texture id, model and state.
 * Initialization runs once, so MojangSkinProvider's doll map and the cache folder persist between
 * tests, which is why each test uses its own names. Every test starts offline with both config
 * switches on.
 */
package com.pelbetia.mtd_offline_addon

import com.pelbetia.mtd_offline_addon.config.Config
import com.pelbetia.mtd_offline_addon.util.cache.CacheFileManager
import com.pelbetia.mtd_offline_addon.util.cache.CacheManager
import com.terraformersmc.modmenu.api.ModMenuApi
import dev.isxander.yacl3.api.YACLScreen
import dev.isxander.yacl3.gui.controllers.TickBoxController
import net.fabricmc.loader.api.FabricLoader
import net.lopymine.mtd.doll.data.LoadingState
import net.lopymine.mtd.doll.manager.TotemDollManager.getDoll
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider
import net.minecraft.client.Minecraft
import net.minecraft.client.main.Main
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.File
import java.nio.file.Path

// Drives the mod as the stand-in game does, in target/game, emptied before each run.
class MTDOfflineAddonTest {
	companion object {
		@JvmStatic
		@BeforeAll
		fun start() {
			// Wiping config makes the addon write fresh defaults, which configDefaultsAndScreen
			// reads back, and it also clears the cache folder kept beneath it.
			File("config").deleteRecursively()
			Main.start()
		}
	}

	@BeforeEach
	fun reset() {
		// Without a connection, the next Main.join builds a new ClientPacketListener with an empty
		// player list.
		leave()
		Config.INSTANCE.modEnabled = true
		Config.INSTANCE.shouldPrioritizeCache = true
	}

	private fun leave() {
		Minecraft.getInstance().connection = null
	}

	/**
	 * Pair.toString gives "(identifier, url)", or "null" when no skin was recorded; the path
	 * before /skin/ shows which provider's getId made it.
	 */
	private fun skin(nickname: String) = getDoll(nickname).standardSprites.textures["skin"].toString()

	// What a restarted game reads from the cache folder
	private fun cached(nickname: String) =
		CacheManager(CacheFileManager(ParsedSkinData::class.java, Path.of("config/mtd_offline_addon_cache")))[nickname]

	@Test
	fun listedPlayerGetsOfflineSkinAndIsCached() {
		Main.join("Alice", "alice.png", true)
		assertEquals("(my-totem-doll:mtd_offline_addon/skin/alice, alice.png)", skin("Alice"))
		assertTrue(getDoll("Alice").standardSprites.slim)
		assertEquals(ParsedSkinData("alice.png", null, null, true), cached("Alice"))
	}

	@Test
	fun cachedPlayerAfterLeaving() {
		Main.join("Carl", "carl.png", false)
		Main.join("Dave", "dave.png", false)
		getDoll("Carl")
		getDoll("Dave")
		leave()
		// Set before any Mojang lookup of Dave, because getOrLoadDoll keeps the first doll it
		// makes for a name and does not reload it.
		MojangSkinProvider.accounts["Dave"] = ParsedSkinData("mojang.png", null, null, false)
		assertEquals("(my-totem-doll:mtd_offline_addon_cache/skin/dave, dave.png)", skin("Dave"))
		Config.INSTANCE.shouldPrioritizeCache = false
		assertEquals("(my-totem-doll:mojang/skin/dave, mojang.png)", skin("Dave"))
		// Carl has no Mojang account, so even without cache priority his cached skin is expected.
		assertEquals("(my-totem-doll:mtd_offline_addon_cache/skin/carl, carl.png)", skin("Carl"))
	}

	@Test
	fun otherNamesGetMojangDoll() {
		assertSame(getDoll("Nobody"), MojangSkinProvider.cache["Nobody"])
		Main.join("Erin", "erin.png", false)
		Config.INSTANCE.modEnabled = false
		assertSame(getDoll("Erin"), MojangSkinProvider.cache["Erin"])
	}

	@Test
	fun playerSentAnewIsReloaded() {
		Main.join("Finn", "finn.png", true)
		val doll = getDoll("Finn")
		getDoll("OfflineCache|Finn")
		// A second ADD_PLAYER for Finn with a wide skin; the doll already handed out is expected
		// to change in place.
		Main.join("Finn", "finn2.png", false)
		assertEquals("finn2.png", doll.standardSprites.textures["skin"]!!.second)
		assertFalse(doll.standardSprites.slim)
		assertEquals("(my-totem-doll:mtd_offline_addon_cache/skin/finn, finn2.png)", skin("OfflineCache|Finn"))
	}

	@Test
	fun tagProviders() {
		Main.join("Gina", "gina.png", false)
		assertEquals("(my-totem-doll:mtd_offline_addon/skin/gina, gina.png)", skin("Offline|Gina"))
		leave()
		assertEquals("(my-totem-doll:mtd_offline_addon_cache/skin/gina, gina.png)", skin("OfflineCache|Gina"))
	}

	@Test
	fun configDefaultsAndScreen() {
		val defaults = File("config/mtd_offline_addon.json").readText().filterNot { it.isWhitespace() }
		assertEquals("{\"modEnabled\":true,\"shouldPrioritizeCache\":true}", defaults)
		// Entrypoints are gathered from every fabric.mod.json in classpath order, so index 0 has
		// to be the addon's.
		val modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java)[0]
		val screen = modMenu.getModConfigScreenFactory().create(null) as YACLScreen
		(screen.options[1].controller as TickBoxController).toggle()
		// Toggling only flipped option 1's pending value; save pushes each pending value through
		// its setter, then runs the save callback.
		screen.save()
		assertFalse(Config.INSTANCE.shouldPrioritizeCache)
		assertFalse(Config.load().shouldPrioritizeCache)
	}

	@Test
	fun cacheSurvivesRestartAndNullDeletes() {
		MTDOfflineAddon.CACHE_MANAGER["Hugo"] = ParsedSkinData("hugo.png", null, null, false)
		assertEquals("hugo.png", cached("Hugo")!!.skinUrl)
		MTDOfflineAddon.CACHE_MANAGER["Hugo"] = null
		assertNull(cached("Hugo"))
	}

	@Test
	fun listedPlayerWithoutSkinIsNotFoundAndNotCached() {
		Main.join("Ivy", null, false)
		// Only StandardSkinProvider.load sets NOT_FOUND, for a response with no value and status
		// 404.
		assertEquals(LoadingState.NOT_FOUND, getDoll("Ivy").standardSprites.state)
		assertNull(cached("Ivy"))
	}
}
