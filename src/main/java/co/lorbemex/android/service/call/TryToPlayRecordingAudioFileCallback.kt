/*
 * Runs after an attempt to play the recording message, and both outcomes share the same logic.
 * When the player is PendingStopAfterRecording, a media player that is still playing is stopped,
 * released and detached, and the stage becomes 5. Otherwise playback advances with playNextTrack.
 * Either way the playback state ends at Idle.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class TryToPlayRecordingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<Void> {
    override fun onTaskFailure() {
        // Only a pending stop leads to teardown, and any other state continues with the next
        // track.
        if (player.playbackState == CallAudibleMessagePlayer.PlaybackState.PendingStopAfterRecording) {
            if (player.playbackState == CallAudibleMessagePlayer.PlaybackState.PlayingRecording) {
                player.playbackState =
                        CallAudibleMessagePlayer.PlaybackState.PendingStopAfterRecording
            } else {
                player.run {
                    audioPlayer?.run {
                        // Stop and release the media player if it is still playing
                        if (mediaPlayer?.isPlaying == true) {
                            // stop() comes before release(), since a released MediaPlayer cannot
                            // be stopped.
                            mediaPlayer?.run {
                                stop()
                                release()
                            }

                            // References are cleared only when playback was running, so a media
                            // player that is present but idle stays attached.
                            player.run {
                                audioPlayer?.mediaPlayer = null
                                audioPlayer?.callback = null
                            }
                        }
                    }

                    playbackStage = 5
                }
            }
        } else {
            player.playNextTrack()
        }

        // Reset after either branch, so a pending stop is consumed once and the next result starts
        // from Idle.
        player.playbackState = CallAudibleMessagePlayer.PlaybackState.Idle
    }

    /**
     * Same steps as onTaskFailure, written with chained safe calls.
     */
    override fun onTaskSuccess(response: Void?) {
        if (player.playbackState == CallAudibleMessagePlayer.PlaybackState.PendingStopAfterRecording) {
            if (player.playbackState == CallAudibleMessagePlayer.PlaybackState.PlayingRecording) {
                player.playbackState = CallAudibleMessagePlayer.PlaybackState.PendingStopAfterRecording
            } else {
                player.run {
                    if (audioPlayer?.mediaPlayer?.isPlaying == true) {
                        audioPlayer?.mediaPlayer?.run {
                            stop()
                            release()
                        }

                        player.run {
                            audioPlayer?.mediaPlayer = null
                            audioPlayer?.callback = null
                        }
                    }

                    playbackStage = 5
                }
            }
        } else {
            player.playNextTrack()
        }

        player.playbackState = CallAudibleMessagePlayer.PlaybackState.Idle
    }
}
