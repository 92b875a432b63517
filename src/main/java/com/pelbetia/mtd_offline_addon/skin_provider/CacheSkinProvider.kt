/*
 * Serves doll skins from the addon's stored skin cache, so a nickname resolves only once
 * CACHE_MANAGER holds data for it. canProcess and loadDollFromAPI both check that cache and answer
 * 404 when it is empty, while updateCache is how fresh skins get stored.
 */
package com.pelbetia.mtd_offline_addon.skin_provider

import com.pelbetia.mtd_offline_addon.MTDOfflineAddon
import net.lopymine.mtd.MyTotemDoll
import net.lopymine.mtd.api.Response
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.lopymine.mtd.skin.provider.StandardSkinProvider
import net.minecraft.resources.Identifier

object CacheSkinProvider : StandardSkinProvider(false) {

    override fun loadDollFromAPI(nickname: String): Response<ParsedSkinData?>? {
        val cache: ParsedSkinData? = MTDOfflineAddon.CACHE_MANAGER[nickname]

        return if(cache == null) {
            Response.empty(404)
        }else{
            Response.of(200, cache)
        }
    }

    override fun createNewDoll(nickname: String?): TotemDollData? {
        return TotemDollData.create(nickname)
    }

    override fun getId(value: String, type: String?): Identifier {
        // Uses its own prefix: "Steve" with type "skin" becomes
        // mtd_offline_addon_cache/skin/steve.
        return MyTotemDoll.getDollTextureId("mtd_offline_addon_cache/$type/${value.lowercase()}")
    }

    override fun canProcess(nickname: String): Boolean {
        return MTDOfflineAddon.CACHE_MANAGER[nickname] != null
    }
}

fun updateCache(nickname: String, data: ParsedSkinData){
    MTDOfflineAddon.CACHE_MANAGER.set(nickname, data)
    // Also removes the nickname from the provider's inherited cache so an older result is not
    // kept.
    CacheSkinProvider.cache.remove(nickname)
}
