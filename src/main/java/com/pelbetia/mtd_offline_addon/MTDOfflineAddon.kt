/*
 * Client entry point that registers the addon's two skin providers with the tag-based provider
 * registry. It also holds one cache manager, shared through this object.
 */
package com.pelbetia.mtd_offline_addon

import com.pelbetia.mtd_offline_addon.skin_provider.CacheSkinProvider
import com.pelbetia.mtd_offline_addon.skin_provider.OfflineModeSkinProvider
import com.pelbetia.mtd_offline_addon.util.cache.CacheFileManager
import com.pelbetia.mtd_offline_addon.util.cache.CacheManager
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.loader.api.FabricLoader
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.lopymine.mtd.tag.manager.TagsSkinProviders

object MTDOfflineAddon : ClientModInitializer {
	/**
	 * Built when the object first initializes. Its file manager is typed to ParsedSkinData and
	 * rooted at the mtd_offline_addon_cache folder inside the loader's config directory.
	 */
	val CACHE_MANAGER =
		CacheManager(
			CacheFileManager(
				ParsedSkinData::class.java,
				FabricLoader.getInstance().configDir.resolve("mtd_offline_addon_cache"),
			)
		)

	override fun onInitializeClient() {
		TagsSkinProviders.registerProvider("Offline", OfflineModeSkinProvider)
		TagsSkinProviders.registerProvider("OfflineCache", CacheSkinProvider)
	}
}
