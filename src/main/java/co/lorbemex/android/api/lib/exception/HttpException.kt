package co.lorbemex.android.api.lib.exception

/**
 * Thrown from HTTP requests
 */
class HttpException @JvmOverloads constructor(message: String? = null) : RuntimeException(message, null)
