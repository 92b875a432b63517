// Stand-in for My Totem Doll's doll managers.
package net.lopymine.mtd.doll.manager

import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.provider.extended.MojangSkinProvider
import net.lopymine.mtd.tag.manager.TagsSkinProviders
import org.spongepowered.asm.mixin.Mixins

object StandardTotemDollManager {
	private val standardDoll = TotemDollData.create(null)

	@JvmStatic
	fun getStandardDoll() = standardDoll
}

object TotemDollManager {
	@JvmStatic
	fun getDoll(nickname: String): TotemDollData = TagsSkinProviders.getDoll(nickname) ?: Mixins.wrap(
		TotemDollManager::class.java,
		"getDoll",
		"Lnet/lopymine/mtd/skin/provider/extended/MojangSkinProvider;getOrLoadDoll(Ljava/lang/String;)Lnet/lopymine/mtd/doll/data/TotemDollData;",
		Operation { (it[0] as MojangSkinProvider).getOrLoadDoll(it[1] as String) },
		MojangSkinProvider.getInstance(),
		nickname,
	)
}
