// Stand-in for Mixin's injection annotations (Slice and Constant are read by MixinExtras' WrapOperation).
package org.spongepowered.asm.mixin.injection

annotation class At(val value: String, val target: String = "")

annotation class Inject(val method: Array<String>, val at: Array<At>)

annotation class Slice

annotation class Constant
