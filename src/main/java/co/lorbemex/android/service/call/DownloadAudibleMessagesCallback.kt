/*
 * Receives the call's audible messages from the GetAudibleMessages use case and stores the
 * connecting, recording and waiting URLs on the shared player. It then starts three downloads into
 * the app cache, and each download reports to its own callback. If the use case fails, all three
 * states are marked failed and playback stops.
 */
package co.lorbemex.android.service.call

import android.webkit.URLUtil
import co.lorbemex.android.clean.domain.UseCase
import co.lorbemex.android.clean.domain.audiblemessage.usecase.GetAudibleMessages
import co.lorbemex.android.common.util.NetworkUtil
import java.io.File

internal class DownloadAudibleMessagesCallback(private val player: CallAudibleMessagePlayer) : UseCase.UseCaseCallback<GetAudibleMessages.ResponseValue> {
    override fun onSuccess(response: GetAudibleMessages.ResponseValue) {
        response.audibleMessages.run {
            this@DownloadAudibleMessagesCallback.player.run {
                connectingUrl = connectingMessage().url()
                recordingUrl = recordingMessage().url()
                // Falls back to the global wait message when the call has no waiting message, or
                // when that message's url() is null.
                waitingUrl = waitingMessage()?.url() ?: globalWaitMessage().url()
            }
        }

        // Download states: 2 downloading, 3 downloaded, 4 failed

        // Download connecting
        player.connectingState = 2
        // The state is set to 2 before the download starts, so a callback that runs during
        // downloadFile cannot have its 3 or 4 overwritten. The file name comes from
        // URLUtil.guessFileName using only the URL, and the file goes in the app's cache
        // directory.
        NetworkUtil.downloadFile(player.connectingUrl,
                File(player.context.applicationContext.cacheDir.absolutePath,
                        URLUtil.guessFileName(player.connectingUrl, null, null)).absolutePath, 10000,
                DownloadConnectingAudioFileCallback(player))

        // Download recording
        player.recordingState = 2
        NetworkUtil.downloadFile(player.recordingUrl,
                File(player.context.applicationContext.cacheDir.absolutePath,
                        URLUtil.guessFileName(player.recordingUrl, null, null)).absolutePath, 10000,
                DownloadRecordingAudioFileCallback(player))

        // Download waiting
        player.waitingState = 2
        // The wait download gets a timeout value thirty times that of the two short messages
        // (300000 against 10000).
        NetworkUtil.downloadFile(player.waitingUrl,
                File(player.context.applicationContext.cacheDir.absolutePath,
                        URLUtil.guessFileName(player.waitingUrl, null, null)).absolutePath, 300000,
                DownloadWaitingAudioFileCallback(player))
    }

    /**
     * With no URLs nothing can be downloaded, so every state goes to 4 before playback stops.
     */
    override fun onError() {
        // Mark every download as failed
        player.run {
            connectingState = 4
            recordingState = 4
            waitingState = 4
        }

        // Stop the player
        player.stopAllPlayback()
    }
}
