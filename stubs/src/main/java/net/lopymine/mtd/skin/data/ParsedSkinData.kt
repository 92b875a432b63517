// Stand-in for My Totem Doll's parsed skin data.
package net.lopymine.mtd.skin.data

data class ParsedSkinData(val skinUrl: String?, val capeUrl: String?, val elytraUrl: String?, val slim: Boolean)
