// Stand-in for My Totem Doll's tag providers.
package net.lopymine.mtd.tag.manager

import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.provider.StandardSkinProvider

object TagsSkinProviders {
	private val providers = mutableMapOf<String, StandardSkinProvider>()

	@JvmStatic
	fun registerProvider(id: String, provider: StandardSkinProvider) {
		providers[id] = provider
	}

	fun getDoll(nickname: String): TotemDollData? {
		val parts = nickname.split("|", limit = 2)
		return if (parts.size == 2) providers[parts[0]]?.getOrLoadDoll(parts[1]) else null
	}
}
