// Stand-in for My Totem Doll's Mojang provider: answers from a map that only tests fill.
package net.lopymine.mtd.skin.provider.extended

import net.lopymine.mtd.MyTotemDoll
import net.lopymine.mtd.api.Response
import net.lopymine.mtd.doll.data.TotemDollData
import net.lopymine.mtd.skin.data.ParsedSkinData
import net.lopymine.mtd.skin.provider.StandardSkinProvider

object MojangSkinProvider : StandardSkinProvider(true) {
	val accounts = mutableMapOf<String, ParsedSkinData>()

	@JvmStatic
	fun getInstance() = this

	override fun loadDollFromAPI(value: String): Response<ParsedSkinData?> =
		accounts[value]?.let { Response.of(200, it) } ?: Response.empty(404)

	override fun createNewDoll(value: String?) = TotemDollData.create(value)

	override fun getId(value: String, type: String?) = MyTotemDoll.getDollTextureId("mojang/$type/${value.lowercase()}")
}
