package co.lorbemex.android.service.common

/**
 * Receives the signed custom data (a token), or null when it could not be had in time.
 */
internal fun interface CustomDataCallback {
    fun onCustomData(signedCustomData: String?)
}
