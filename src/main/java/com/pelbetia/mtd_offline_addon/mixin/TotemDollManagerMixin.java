/*
 * Wraps the skin-provider lookup that the totem doll manager makes when fetching a doll. The call
 * is routed through a shared Kotlin handler that receives the provider, the nickname and the
 * original call.
 */
package com.pelbetia.mtd_offline_addon.mixin;

import com.pelbetia.mtd_offline_addon.MixinExecutionKt;
import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;

import net.lopymine.mtd.doll.data.TotemDollData;
import net.lopymine.mtd.doll.manager.TotemDollManager;
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(TotemDollManager.class)
public class TotemDollManagerMixin {
    /**
     * The target descriptor matches only the getOrLoadDoll overload that takes a String and
     * returns TotemDollData.
     */
    @WrapOperation(method = "getDoll", at = @At(value = "INVOKE", target = "Lnet/lopymine/mtd/skin/provider/extended/MojangSkinProvider;getOrLoadDoll(Ljava/lang/String;)Lnet/lopymine/mtd/doll/data/TotemDollData;"))
    private static TotemDollData onGetOrLoadDoll(MojangSkinProvider mojangSkinProvider, String nickname, Operation<TotemDollData> original) {
        // Whatever the handler returns replaces the provider's result inside getDoll, and the
        // original lookup runs only if the handler calls original.
        return MixinExecutionKt.onGetOrLoadDoll(mojangSkinProvider, nickname, original);
    }
}
