// Stand-in for My Totem Doll's doll data.
package net.lopymine.mtd.doll.data

import net.minecraft.resources.Identifier

enum class LoadingState { NOT_STARTED, DOWNLOADED, NOT_FOUND, ERROR }

class TotemDollData(val nickname: String?) {
	val standardSprites = Sprites()

	class Sprites {
		var state = LoadingState.NOT_STARTED
		var slim = false
		val textures = mutableMapOf<String, Pair<Identifier, String>>()
	}

	companion object {
		@JvmStatic
		fun create(nickname: String?) = TotemDollData(nickname)
	}
}
