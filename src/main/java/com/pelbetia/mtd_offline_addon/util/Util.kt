/*
 * Helpers that read player data from the running client: the player list of the current
 * connection, profile textures, and conversion into ParsedSkinData.
 */
package com.pelbetia.mtd_offline_addon.util

import com.mojang.authlib.GameProfile
import com.mojang.authlib.minecraft.MinecraftProfileTextures
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.minecraft.client.Minecraft
import net.minecraft.client.multiplayer.PlayerInfo
import net.minecraft.world.entity.player.PlayerModelType

fun profileTexturesToParsedSkinData(textures: MinecraftProfileTextures, modelType: PlayerModelType): ParsedSkinData{
    return ParsedSkinData(
        textures.skin()?.url,
        textures.cape()?.url,
        textures.elytra()?.url,
        modelType.serializedName == "slim"
    )
}

fun getTextures(profile: GameProfile): MinecraftProfileTextures{
    return Minecraft.getInstance().services().sessionService().getTextures(profile)
}

fun getPlayerInfo(nickname: String): PlayerInfo?{
        // Null both when the client has no connection and when the nickname is not in its player
        // list.
        return Minecraft.getInstance().connection?.getPlayerInfo(nickname)
}

fun isOnServer(nickname: String): Boolean{
    return getPlayerInfo(nickname) != null
}
