// Stand-in for My Totem Doll's main class.
package net.lopymine.mtd

import net.minecraft.resources.Identifier

object MyTotemDoll {
	@JvmStatic
	fun getDollTextureId(path: String) = Identifier("my-totem-doll", path)
}
