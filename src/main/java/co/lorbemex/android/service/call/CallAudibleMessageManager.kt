/*
 * Drives CallAudibleMessagePlayer for one call at a time: play records the call id, the finish
 * hook and a PlayCompletionListener, then starts the player, and the listener later marks the call
 * in playedMessages and runs onFinished. stop undoes that wiring, so play must be called again to
 * resume.
 */
package co.lorbemex.android.service.call

import android.content.Context
import android.util.SparseBooleanArray

import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.data.constant.CallStatus
import co.lorbemex.android.data.constant.CallType
import co.lorbemex.android.data.model.Call

class CallAudibleMessageManager(
    context: Context,
    useCaseHandler: UseCaseHandler,
    getAudibleMessages: GetAudibleMessages
) {
    val player = CallAudibleMessagePlayer(context, useCaseHandler, getAudibleMessages)
    /**
     * Keyed by call id; an entry set to true means that call's messages played to completion.
     */
    val playedMessages = SparseBooleanArray()

    var currentIndex: Int = 0

    var onFinished: (() -> Unit)? = null

    /**
     * Plays the audible messages for the call; onFinished runs once the connecting message is
     * over and the call may connect.
     */
    fun play(call: Call, sourceText: String?, onFinished: () -> Unit) {
        currentIndex = call.id
        this.onFinished = onFinished
        player.completionListener = PlayCompletionListener(this, call.id)
        player.start()
    }

    fun stop() {
        // A recording being played is only stopped once it has finished
        if (player.playbackState == CallAudibleMessagePlayer.PlaybackState.PlayingRecording) {
            player.playbackState = CallAudibleMessagePlayer.PlaybackState.PendingStopAfterRecording
        } else {
            val audioPlayer = player.audioPlayer
            // The media player is stopped before it is released, then cleared so the released
            // instance is not reused.
            if (audioPlayer != null && audioPlayer.mediaPlayer?.isPlaying == true) {
                audioPlayer.mediaPlayer?.let { mediaPlayer ->
                    mediaPlayer.stop()
                    mediaPlayer.release()
                    audioPlayer.mediaPlayer = null
                }
                audioPlayer.callback = null
            }
            player.playbackStage = 5
        }
        // Clearing these leaves a later completion with no hook to run and resets currentIndex as
        // completion does.
        player.completionListener = null
        currentIndex = 0
        onFinished = null
    }

    companion object {

        fun isPendingIncomingCall(call: Call): Boolean {
            // Only incoming calls still waiting to connect qualify; for example an incoming Queued
            // call returns true while an outgoing Queued call returns false.
            if (call.callType != CallType.Incoming) return false

            return when (call.callStatus) {
                CallStatus.Scheduled,
                CallStatus.Queued,
                CallStatus.Assigned,
                CallStatus.VaAssigned,
                CallStatus.Connecting,
                CallStatus.Switching -> true
                else -> false
            }
        }
    }
}
