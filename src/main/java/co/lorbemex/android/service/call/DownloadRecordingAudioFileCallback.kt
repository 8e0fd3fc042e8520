/*
 * Handles the recording message download, storing the path on success. Either outcome calls
 * tryToPlayRecordingAudioFile rather than stopAllPlayback, as the connecting callback does.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class DownloadRecordingAudioFileCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<String> {
    override fun onTaskFailure() {
        player.recordingState = 4
        player.tryToPlayRecordingAudioFile()
    }

    override fun onTaskSuccess(filePath: String) {
        player.run {
            recordingFilePath = filePath
            recordingState = 3
        }

        player.tryToPlayRecordingAudioFile()
    }
}
