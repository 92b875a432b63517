// Stand-in for Minecraft's player-info update packet.
package net.minecraft.network.protocol.game

import com.mojang.authlib.GameProfile
import java.util.EnumSet

class ClientboundPlayerInfoUpdatePacket(val actions: EnumSet<Action>, val entries: List<Entry>) {
	/**
	 * Omits Minecraft's INITIALIZE_CHAT and UPDATE_GAME_MODE actions.
	 */
	enum class Action { ADD_PLAYER, UPDATE_LISTED, UPDATE_DISPLAY_NAME, UPDATE_LATENCY }

	class Entry(val profile: GameProfile)
}
