/*
 * Chooses among the offline, cache and Mojang providers for a nickname's doll by checking
 * conditions in a fixed order. The top-level helpers are one-line delegations to each provider.
 */
package com.pelbetia.mtd_offline_addon

import com.pelbetia.mtd_offline_addon.config.Config
import com.pelbetia.mtd_offline_addon.skin_provider.CacheSkinProvider
import com.pelbetia.mtd_offline_addon.skin_provider.OfflineModeSkinProvider
import com.pelbetia.mtd_offline_addon.util.isOnServer
import net.lopymine.mtd.doll.data.LoadingState
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.doll.manager.StandardTotemDollManager
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider

object MojangSkinProviderWrapper {
	fun getDoll(nickname: String): TotemDollData {
		// Players on the current server get their offline doll; otherwise the cache
		// is used when it is prioritized or when Mojang has no skin for the nickname
		if (isOnServer(nickname)) return getOfflineDoll(nickname)

		// If the cache cannot handle this name, Mojang is the only source, even when cache
		// priority is on.
		if (!CacheSkinProvider.canProcess(nickname)) return getMojangDoll(nickname)

		if (shouldPrioritizeCache()) return getCacheDoll(nickname)

		// Mojang is asked first here. The result counts as missing when it is the shared standard
		// doll or its standard sprites report NOT_FOUND; for example, with priority off, an
		// unknown name yielding the standard doll falls through to getCacheDoll.
		val newDoll = getMojangDoll(nickname)
		val notFound =
			newDoll == StandardTotemDollManager.getStandardDoll() ||
				newDoll.standardSprites.state == LoadingState.NOT_FOUND
		if (!notFound) {
			return newDoll
		}
		return getCacheDoll(nickname)
	}
}

fun getOfflineDoll(nickname: String): TotemDollData = OfflineModeSkinProvider.getOrLoadDoll(nickname)

fun getCacheDoll(nickname: String): TotemDollData = CacheSkinProvider.getOrLoadDoll(nickname)

fun getMojangDoll(nickname: String): TotemDollData = MojangSkinProvider.getInstance().getOrLoadDoll(nickname)

/**
 * Read on each call, so a change made in the config screen applies to the next lookup.
 */
fun shouldPrioritizeCache(): Boolean = Config.INSTANCE.shouldPrioritizeCache
