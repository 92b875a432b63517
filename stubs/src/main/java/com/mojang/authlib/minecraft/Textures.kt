// Stand-in for authlib's session service and textures: no Mojang server and no signatures, the profile's textures are handed back.
package com.mojang.authlib.minecraft

import com.mojang.authlib.GameProfile

class MinecraftSessionService {
	fun getTextures(profile: GameProfile) = profile.textures
}

class MinecraftProfileTextures(
	private val skin: MinecraftProfileTexture?,
	private val cape: MinecraftProfileTexture?,
	private val elytra: MinecraftProfileTexture?,
) {
	fun skin() = skin

	fun cape() = cape

	fun elytra() = elytra
}

class MinecraftProfileTexture(val url: String, private val metadata: Map<String, String>) {
	fun getMetadata(key: String) = metadata[key]
}
