/*
 * Both outcomes of playing the connecting message do the same thing. They move to stage 3, then go
 * to the recording if a stop was requested, and to the next track otherwise.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class TryToPlayConnectingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<Void> {
    override fun onTaskFailure() {
        player.playbackStage = 3

        if (player.stopRequested) {
            player.tryToPlayRecordingAudioFile()
        } else {
            player.playNextTrack()
        }
    }

    override fun onTaskSuccess(response: Void?) {
        player.playbackStage = 3

        if (player.stopRequested) {
            player.tryToPlayRecordingAudioFile()
        } else {
            player.playNextTrack()
        }
    }
}
