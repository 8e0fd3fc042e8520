/*
 * Handles the result of trying to play the waiting message, and success moves the player to stage
 * 5.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class TryToPlayWaitingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<Void> {
    override fun onTaskFailure() {
        // On failure the download state decides. At 3 the cached file is played with the global
        // wait callback, and at 4 the player goes to stage 5. While the file is still downloading,
        // DownloadWaitingAudioFileCallback calls tryToPlayWaitingAudioFile again once the download
        // ends.
        when (player.waitingState) {
            3 -> player.audioPlayer?.play(
                    player.waitingFilePath, true,
                    TryToPlayGlobalWaitMusicCallback(player))
            4 ->
                player.playbackStage = 5
            else -> {
                // nothing to do in other download states
            }
        }
    }

    override fun onTaskSuccess(response: Void?) {
        player.playbackStage = 5
    }
}
