// Stand-in for authlib's GameProfile: it carries the textures that the server sent.
package com.mojang.authlib

import com.mojang.authlib.minecraft.MinecraftProfileTextures

class GameProfile(private val name: String, val textures: MinecraftProfileTextures) {
	fun name() = name
}
