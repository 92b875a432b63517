// Stand-in for authlib's textures: no Mojang server, the profile's textures are handed back.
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
