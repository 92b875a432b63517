/*
 * Hooks the client's handling of player-info update entries so that each entry is first handed to
 * a shared Kotlin handler, which keeps the logic outside the mixin class.
 */
package com.pelbetia.mtd_offline_addon.mixin;

import com.pelbetia.mtd_offline_addon.MixinExecutionKt;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.network.protocol.game.ClientboundPlayerInfoUpdatePacket;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public class ClientPacketListenerMixin {
    /**
     * A HEAD injection runs before any of the original method body, so the handler sees the
     * action, the entry and the existing player info before the update is applied.
     */
    @Inject(method = "applyPlayerInfoUpdate", at = @At("HEAD"))
    void onApplyPlayerInfoUpdate(ClientboundPlayerInfoUpdatePacket.Action action, ClientboundPlayerInfoUpdatePacket.Entry entry, PlayerInfo playerInfo, CallbackInfo ci) {
        MixinExecutionKt.onApplyPlayerInfoUpdate(action, entry, playerInfo, ci);
    }
}
