package co.lorbemex.android.app.chat

/**
 * Where a chat message stands in its group of consecutive messages from one sender.
 */
enum class GroupFlag {
    START,
    END
}
