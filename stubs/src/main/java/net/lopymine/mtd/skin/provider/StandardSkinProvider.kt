// Stand-in for My Totem Doll's skin provider: records the textures, downloads nothing.
package net.lopymine.mtd.skin.provider

import net.lopymine.mtd.api.Response
import net.lopymine.mtd.doll.data.LoadingState
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.doll.manager.StandardTotemDollManager
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.minecraft.resources.Identifier
import java.util.concurrent.CompletableFuture

abstract class StandardSkinProvider(maxRequestsCheckEnabled: Boolean) {
	val cache = mutableMapOf<String, TotemDollData>()

	open fun canProcess(value: String) = true

	abstract fun loadDollFromAPI(value: String): Response<ParsedSkinData?>?

	abstract fun createNewDoll(value: String?): TotemDollData?

	abstract fun getId(value: String, type: String?): Identifier

	fun getOrLoadDoll(value: String): TotemDollData {
		if (!canProcess(value)) return StandardTotemDollManager.getStandardDoll()
		return cache[value] ?: createNewDoll(value)!!.also { cache[value] = it; load(value, it) }
	}

	fun reloadOne(value: String): CompletableFuture<Void> {
		cache[value]?.let { load(value, it) }
		return CompletableFuture.completedFuture(null)
	}

	private fun load(value: String, doll: TotemDollData) {
		val sprites = doll.standardSprites
		val response = loadDollFromAPI(value)
		val data = response?.value
		if (data == null) {
			sprites.state = if (response?.statusCode == 404) LoadingState.NOT_FOUND else LoadingState.ERROR
			return
		}
		sprites.slim = data.slim
		sprites.textures.clear()
		mapOf("skin" to data.skinUrl, "cape" to data.capeUrl, "elytra" to data.elytraUrl).forEach { (type, url) ->
			if (url != null) sprites.textures[type] = getId(value, type) to url
		}
		sprites.state = LoadingState.DOWNLOADED
	}
}
