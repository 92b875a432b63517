// Stand-in for Minecraft's client connection and its player list.
package net.minecraft.client.multiplayer

import com.mojang.authlib.GameProfile
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket
import net.minecraft.world.entity.player.PlayerSkin
import org.spongepowered.asm.mixin.Mixins

class PlayerInfo(val profile: GameProfile) {
	val skin get() = PlayerSkin(profile.textures.skin())
}

class ClientPacketListener {
	private val players = mutableMapOf<String, PlayerInfo>()

	fun getPlayerInfo(name: String) = players[name]

	fun handlePlayerInfoUpdate(packet: ClientboundPlayerInfoUpdatePacket) {
		if (ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER in packet.actions) {
			// Keyed by name and overwritten on a repeat ADD_PLAYER; Minecraft keys by UUID and
			// keeps the existing entry.
			packet.entries.forEach { players[it.profile.name()] = PlayerInfo(it.profile) }
		}
		for (entry in packet.entries) {
			packet.actions.forEach { applyPlayerInfoUpdate(it, entry, players[entry.profile.name()]!!) }
		}
	}

	private fun applyPlayerInfoUpdate(
		action: ClientboundPlayerInfoUpdatePacket.Action,
		entry: ClientboundPlayerInfoUpdatePacket.Entry,
		playerInfo: PlayerInfo,
	) = Mixins.inject(ClientPacketListener::class.java, "applyPlayerInfoUpdate", action, entry, playerInfo)
}
