package co.lorbemex.android.service.call

import android.content.Context
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.common.audio.AudioPlayer

/**
 * Plays a call's audible messages: the connecting message, then the waiting music until the call
 * connects, and the recording message when a stop is requested.
 *
 * Download states: 2 downloading, 3 downloaded, 4 failed. Playback stages: 1 loading, 2 playing
 * the connecting message, 3 connecting message done, 4 playing the waiting music, 5 done.
 */
class CallAudibleMessagePlayer(
    val context: Context,
    private val useCaseHandler: UseCaseHandler,
    private val getAudibleMessages: GetAudibleMessages
) {

    enum class PlaybackState {
        Idle,
        PlayingRecording,
        PendingStopAfterRecording
    }

    /**
     * Told when the connecting message is over (or can't be played), so the call may connect.
     */
    fun interface OnCompletionListener {
        fun onCompletion()
    }

    var completionListener: OnCompletionListener? = null
    var audioPlayer: AudioPlayer? = null

    var playbackState = PlaybackState.Idle
    var playbackStage = 0
    var stopRequested = false

    var connectingUrl: String? = null
    var recordingUrl: String? = null
    var waitingUrl: String? = null

    var connectingState = 0
    var recordingState = 0
    var waitingState = 0

    var connectingFilePath: String? = null
    var recordingFilePath: String? = null
    var waitingFilePath: String? = null

    /**
     * Fetches the audible messages and downloads them; playback starts with the connecting message
     * once it is downloaded.
     */
    fun start() {
        audioPlayer = AudioPlayer()
        playbackState = PlaybackState.Idle
        playbackStage = 1
        stopRequested = false
        useCaseHandler.executeOnMainThread(
            getAudibleMessages,
            GetAudibleMessages.RequestValues(false),
            DownloadAudibleMessagesCallback(this)
        )
    }

    /**
     * After the connecting message, the listener is told and the waiting music starts.
     */
    fun playNextTrack() {
        when (playbackStage) {
            0, 1 -> playConnectingAudioFile(this)
            3 -> {
                completionListener?.onCompletion()
                tryToPlayWaitingAudioFile()
            }
            else -> {
            }
        }
    }

    /**
     * Plays the recording message once a stop was requested and the file is downloaded; a failed
     * download stops all playback, and a download still running calls this again when it ends.
     */
    fun tryToPlayRecordingAudioFile() {
        if (!stopRequested) {
            return
        }
        when (recordingState) {
            3 -> {
                playbackState = PlaybackState.PlayingRecording
                audioPlayer?.play(recordingFilePath, false, TryToPlayRecordingAudioFileCallback(this))
            }
            4 -> stopAllPlayback()
            else -> {
            }
        }
    }

    /**
     * Streams the waiting music once the connecting message is done; when the stream fails, the
     * downloaded file is played instead.
     */
    fun tryToPlayWaitingAudioFile() {
        if (playbackStage != 3 || stopRequested) {
            return
        }
        playbackStage = 4
        val url = waitingUrl
        val callback = TryToPlayWaitingAudioFileCallback(this)
        if (url.isNullOrEmpty()) {
            callback.onTaskFailure()
        } else {
            audioPlayer?.playStream(url, callback)
        }
    }

    /**
     * Stops whatever plays and ends playback; the listener is told, so the call is not held back.
     */
    fun stopAllPlayback() {
        audioPlayer?.mediaPlayer?.let { mediaPlayer ->
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
            mediaPlayer.release()
        }
        audioPlayer?.mediaPlayer = null
        audioPlayer?.callback = null
        playbackState = PlaybackState.Idle
        playbackStage = 5
        completionListener?.onCompletion()
    }

    companion object {

        /**
         * Plays the downloaded connecting message.
         */
        @JvmStatic
        fun playConnectingAudioFile(player: CallAudibleMessagePlayer) {
            if (player.connectingState != 3 || player.playbackStage > 1) {
                return
            }
            player.playbackStage = 2
            player.audioPlayer?.play(player.connectingFilePath, false, TryToPlayConnectingAudioFileCallback(player))
        }
    }
}
