// Stand-in for Fabric Loader's client entrypoint type.
package net.fabricmc.api

interface ClientModInitializer {
	fun onInitializeClient()
}
