/*
 * Handles the waiting message download, storing the path on success. Either outcome calls
 * tryToPlayWaitingAudioFile, which leaves the choice of what plays to the player.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class DownloadWaitingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<String> {
    override fun onTaskFailure() {
        player.waitingState = 4
        player.tryToPlayWaitingAudioFile()
    }

    override fun onTaskSuccess(filePath: String) {
        player.run {
            waitingFilePath = filePath
            waitingState = 3
        }

        player.tryToPlayWaitingAudioFile()
    }
}
