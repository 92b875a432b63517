/*
 * Builds doll skins for players listed on the current server connection, reading their textures
 * through the game's session service. Every skin it resolves is also written through updateCache,
 * so CacheSkinProvider can serve that nickname from the stored copy later.
 */
package com.pelbetia.mtd_offline_addon.skin_provider

import com.pelbetia.mtd_offline_addon.util.getPlayerInfo
import com.pelbetia.mtd_offline_addon.util.getTextures
import com.pelbetia.mtd_offline_addon.util.isOnServer
import com.pelbetia.mtd_offline_addon.util.profileTexturesToParsedSkinData
import net.lopymine.mtd.MyTotemDoll
import net.lopymine.mtd.api.Response
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.lopymine.mtd.skin.provider.StandardSkinProvider
import net.minecraft.resources.Identifier

object OfflineModeSkinProvider : StandardSkinProvider(false) {

    override fun loadDollFromAPI(nickname: String): Response<ParsedSkinData?>? {
        // A missing connection or a nickname absent from the player list both end here with 404.
        val playerInfo = getPlayerInfo(nickname) ?: return Response.empty(404)
        val textures = getTextures(playerInfo.profile)

        // A profile without a skin texture is treated as not found, and nothing is cached.
        if (textures.skin() == null) return Response.empty(404)

        // The model comes from the player info and not from the textures, because the textures
        // alone do not carry it here.
        val modelType = playerInfo.skin.model()
        val skin: ParsedSkinData = profileTexturesToParsedSkinData(textures, modelType)

        updateCache(nickname, skin)

        return Response.of(200, skin)
    }

    override fun createNewDoll(nickname: String?): TotemDollData? {
        return TotemDollData.create(nickname)
    }

    override fun getId(value: String, type: String?): Identifier {
        // Lowercasing makes "Steve" and "steve" share one id, mtd_offline_addon/skin/steve.
        return MyTotemDoll.getDollTextureId("mtd_offline_addon/$type/${value.lowercase()}")
    }

    override fun canProcess(nickname: String): Boolean {
        return isOnServer(nickname)
    }
}
