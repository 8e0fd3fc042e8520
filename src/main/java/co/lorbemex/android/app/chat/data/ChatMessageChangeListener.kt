package co.lorbemex.android.app.chat.data

/**
 * Told by a [ChatMessageDataSource] when its messages change: [onChanged] for any change,
 * [onAdded] when a block of earlier messages was added ahead of the others.
 */
interface ChatMessageChangeListener {
    fun onChanged()
    fun onAdded(count: Int)
}
