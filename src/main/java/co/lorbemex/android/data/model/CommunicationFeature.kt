package co.lorbemex.android.data.model

/**
 * A feature that a call or chat supports, under the name the server sends in "features".
 */
enum class CommunicationFeature(val value: String) {
    COBROWSE("cobrowse")
}
