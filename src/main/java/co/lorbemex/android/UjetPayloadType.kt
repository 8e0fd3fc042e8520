package co.lorbemex.android

/**
 * The kind of payload the host app is asked to sign: the end user's auth token or custom data.
 */
enum class UjetPayloadType {
    AuthToken,
    CustomData
}
