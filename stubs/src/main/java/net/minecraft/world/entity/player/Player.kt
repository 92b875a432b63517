// Stand-in for Minecraft's player model type and skin.
package net.minecraft.world.entity.player

import com.mojang.authlib.minecraft.MinecraftProfileTexture

enum class PlayerModelType(val serializedName: String) { WIDE("wide"), SLIM("slim") }

class PlayerSkin(private val texture: MinecraftProfileTexture?) {
	fun model() = if (texture?.getMetadata("model") == "slim") PlayerModelType.SLIM else PlayerModelType.WIDE
}
