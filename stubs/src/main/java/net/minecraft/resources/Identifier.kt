// Stand-in for Minecraft's Identifier.
package net.minecraft.resources

/**
 * No character check here; Minecraft's Identifier throws on an invalid namespace or path.
 */
class Identifier(val namespace: String, val path: String) {
	override fun toString() = "$namespace:$path"
}
