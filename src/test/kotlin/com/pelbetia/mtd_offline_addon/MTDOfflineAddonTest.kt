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
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.BeforeAll
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import java.io.File

// Drives the mod as the stand-in game does, in target/game, emptied before each run.
class MTDOfflineAddonTest {
	companion object {
		val cacheDir = File("config/mtd_offline_addon_cache")

		@JvmStatic
		@BeforeAll
		fun start() {
			File("config").deleteRecursively()
			Main.start()
		}
	}

	@BeforeEach
	fun reset() {
		Minecraft.getInstance().connection = null
		Config.INSTANCE.modEnabled = true
		Config.INSTANCE.shouldPrioritizeCache = true
	}

	private fun skin(nickname: String) = getDoll(nickname).standardSprites.textures["skin"]!!

	private fun leave() {
		Minecraft.getInstance().connection = null
	}

	@Test
	fun listedPlayerGetsOfflineSkinAndIsCached() {
		Main.join("Alice", "http://skins.test/alice.png", true)
		assertEquals("my-totem-doll:mtd_offline_addon/skin/alice", skin("Alice").first.toString())
		assertEquals("http://skins.test/alice.png", skin("Alice").second)
		assertEquals(true, getDoll("Alice").standardSprites.slim)
		assertEquals(ParsedSkinData("http://skins.test/alice.png", null, null, true), CacheManager(CacheFileManager(ParsedSkinData::class.java, cacheDir.toPath()))["Alice"])
	}

	@Test
	fun cachedPlayerAfterLeaving() {
		Main.join("Carl", "http://skins.test/carl.png", false)
		Main.join("Dave", "http://skins.test/dave.png", false)
		getDoll("Carl")
		getDoll("Dave")
		leave()
		assertEquals("my-totem-doll:mtd_offline_addon_cache/skin/carl", skin("Carl").first.toString())
		Config.INSTANCE.shouldPrioritizeCache = false
		MojangSkinProvider.accounts["Dave"] = ParsedSkinData("http://mojang.test/dave.png", null, null, false)
		assertEquals("http://mojang.test/dave.png", skin("Dave").second)
		assertEquals("http://skins.test/carl.png", skin("Carl").second)
	}

	@Test
	fun otherNamesGetMojangDoll() {
		val doll = getDoll("Nobody")
		assertSame(MojangSkinProvider.cache["Nobody"], doll)
		assertEquals(LoadingState.NOT_FOUND, doll.standardSprites.state)
		Main.join("Erin", "http://skins.test/erin.png", false)
		Config.INSTANCE.modEnabled = false
		assertSame(getDoll("Erin"), MojangSkinProvider.cache["Erin"])
	}

	@Test
	fun playerSentAnewIsReloaded() {
		Main.join("Finn", "http://skins.test/finn.png", true)
		val doll = getDoll("Finn")
		Main.join("Finn", "http://skins.test/finn2.png", false)
		assertEquals("http://skins.test/finn2.png", doll.standardSprites.textures["skin"]!!.second)
		assertFalse(doll.standardSprites.slim)
		assertEquals("http://skins.test/finn2.png", MTDOfflineAddon.CACHE_MANAGER["Finn"]!!.skinUrl)
	}

	@Test
	fun tagProviders() {
		Main.join("Gina", "http://skins.test/gina.png", false)
		assertEquals("my-totem-doll:mtd_offline_addon/skin/gina", skin("Offline|Gina").first.toString())
		leave()
		assertEquals("my-totem-doll:mtd_offline_addon_cache/skin/gina", skin("OfflineCache|Gina").first.toString())
	}

	@Test
	fun configDefaultsAndScreen() {
		assertEquals("{\"modEnabled\":true,\"shouldPrioritizeCache\":true}", File("config/mtd_offline_addon.json").readText().replace(Regex("\\s"), ""))
		val modMenu = FabricLoader.getInstance().getEntrypoints("modmenu", ModMenuApi::class.java).single()
		val screen = modMenu.getModConfigScreenFactory().create(null) as YACLScreen
		(screen.options[1].controller as TickBoxController).toggle()
		screen.save()
		assertFalse(Config.INSTANCE.shouldPrioritizeCache)
		assertFalse(Config.load().shouldPrioritizeCache)
	}

	@Test
	fun cacheSurvivesRestartAndNullDeletes() {
		MTDOfflineAddon.CACHE_MANAGER["Hugo"] = ParsedSkinData("http://skins.test/hugo.png", null, null, false)
		val restarted = CacheManager(CacheFileManager(ParsedSkinData::class.java, cacheDir.toPath()))
		assertEquals("http://skins.test/hugo.png", restarted["Hugo"]!!.skinUrl)
		restarted["Hugo"] = null
		assertFalse(File(cacheDir, "Hugo.json").exists())
	}

	@Test
	fun listedPlayerWithoutSkinIsNotFoundAndNotCached() {
		Main.join("Ivy", null, false)
		assertEquals(LoadingState.NOT_FOUND, getDoll("Ivy").standardSprites.state)
		assertFalse(File(cacheDir, "Ivy.json").exists())
	}
}
