/*
 * Marks the finished call's messages as played, resets the manager's currentIndex to zero, then
 * runs its onFinished hook.
 */
package co.lorbemex.android.service.call

class PlayCompletionListener(
    private val manager: CallAudibleMessageManager,
    private val messageIndex: Int
) : CallAudibleMessagePlayer.OnCompletionListener {

    override fun onCompletion() {
        manager.playedMessages.append(messageIndex, true)
        // Roll index back
        manager.currentIndex = 0
        manager.onFinished?.invoke()
    }
}
