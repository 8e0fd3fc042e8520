package co.lorbemex.android.api.lib.exception

/**
 * No network is available for the request.
 */
class NetworkException @JvmOverloads constructor(message: String? = null) : RuntimeException(message)
