/*
 * Bodies for mixin hooks, and both first check the modEnabled setting. When it is on, certain
 * player-info updates reload that player's offline skin, and doll lookups are routed through
 * MojangSkinProviderWrapper instead of the wrapped operation.
 */
package com.pelbetia.mtd_offline_addon

import com.pelbetia.mtd_offline_addon.config.Config
import com.pelbetia.mtd_offline_addon.skin_provider.OfflineModeSkinProvider
import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider
import net.minecraft.client.multiplayer.PlayerInfo
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo
import java.util.concurrent.CompletableFuture

fun onApplyPlayerInfoUpdate(
	action: ClientboundPlayerInfoUpdatePacket.Action,
	entry: ClientboundPlayerInfoUpdatePacket.Entry?,
	playerInfo: PlayerInfo,
	ci: CallbackInfo?,
) {
	// Config.INSTANCE is read on every call, so toggling modEnabled in the config screen affects
	// the next packet without a restart.
	if (!shouldMixin()) return

	when (action) {
		// Only these three actions trigger a reload; for example, an UPDATE_LATENCY entry falls
		// into else and is ignored.
		ClientboundPlayerInfoUpdatePacket.Action.ADD_PLAYER,
		ClientboundPlayerInfoUpdatePacket.Action.UPDATE_LISTED,
		ClientboundPlayerInfoUpdatePacket.Action.UPDATE_DISPLAY_NAME, -> reload(playerInfo)
		else -> {}
	}
}

fun onGetOrLoadDoll(
	mojangSkinProvider: MojangSkinProvider?,
	nickname: String,
	original: Operation<TotemDollData>,
): TotemDollData {
	if (!shouldMixin()) {
		// When disabled, the original receiver and nickname are passed straight through, so the
		// wrapped lookup runs unchanged.
		return original.call(mojangSkinProvider, nickname)
	}
	return MojangSkinProviderWrapper.getDoll(nickname)
}

/**
 * The caller discards the returned future and never waits on it.
 */
private fun reload(playerInfo: PlayerInfo): CompletableFuture<Void> =
	OfflineModeSkinProvider.reloadOne(playerInfo.profile.name())

private fun shouldMixin(): Boolean = Config.INSTANCE.modEnabled
