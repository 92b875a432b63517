// Stand-in for the Minecraft client: the connection and the services.
package net.minecraft.client

import net.minecraft.client.multiplayer.ClientPacketListener
import net.minecraft.server.Services

class Minecraft {
	@JvmField
	var connection: ClientPacketListener? = null

	fun services() = Services()

	companion object {
		private val INSTANCE = Minecraft()

		@JvmStatic
		fun getInstance() = INSTANCE
	}
}
