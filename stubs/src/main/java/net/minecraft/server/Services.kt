// Stand-in for Minecraft's Services.
package net.minecraft.server

import com.mojang.authlib.minecraft.MinecraftSessionService

class Services {
	fun sessionService() = MinecraftSessionService()
}
