// Stand-in for authlib's GameProfile.
package com.mojang.authlib

import com.mojang.authlib.minecraft.MinecraftProfileTextures

/**
 * Authlib's profile holds a UUID and properties; this one holds textures directly.
 */
class GameProfile(private val name: String, val textures: MinecraftProfileTextures) {
	fun name() = name
}
