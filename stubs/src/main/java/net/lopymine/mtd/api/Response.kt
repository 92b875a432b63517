// Stand-in for My Totem Doll's API response.
package net.lopymine.mtd.api

class Response<T>(val statusCode: Int, val value: T?) {
	companion object {
		@JvmStatic
		fun <T> empty(statusCode: Int) = Response<T>(statusCode, null)

		@JvmStatic
		fun <T> of(statusCode: Int, value: T) = Response(statusCode, value)
	}
}
