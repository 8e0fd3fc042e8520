package co.lorbemex.android.app.chat.viewholders

/**
 * Told which attachment of a message was tapped.
 */
interface MediaClickedCallback {
    fun onMediaItemClicked(position: Int)
}
