/*
 * Handles the connecting message download. Success stores the path, marks it downloaded and plays
 * it, while failure marks it failed and stops all playback.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class DownloadConnectingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<String> {
    override fun onTaskFailure() {
        player.connectingState = 4
        player.stopAllPlayback()
    }

    override fun onTaskSuccess(filePath: String) {
        player.run {
            connectingFilePath = filePath
            connectingState = 3
        }

        CallAudibleMessagePlayer.playConnectingAudioFile(player)
    }
}
