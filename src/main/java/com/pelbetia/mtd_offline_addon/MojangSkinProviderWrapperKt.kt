@file:JvmName("MojangSkinProviderWrapperKt")

package com.pelbetia.mtd_offline_addon

import com.pelbetia.mtd_offline_addon.config.Config
import com.pelbetia.mtd_offline_addon.skin_provider.CacheSkinProvider
import com.pelbetia.mtd_offline_addon.skin_provider.OfflineModeSkinProvider
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider

fun getOfflineDoll(nickname: String): TotemDollData = OfflineModeSkinProvider.getOrLoadDoll(nickname)

fun getCacheDoll(nickname: String): TotemDollData = CacheSkinProvider.getOrLoadDoll(nickname)

fun getMojangDoll(nickname: String): TotemDollData = MojangSkinProvider.getInstance().getOrLoadDoll(nickname)

fun shouldPrioritizeCache(): Boolean = Config.INSTANCE.shouldPrioritizeCache
