/*
 * Whether the global wait music plays or fails, the player moves to stage 5 and nothing further is
 * started.
 */
package co.lorbemex.android.service.call

import co.lorbemex.android.common.TaskCallback

internal class TryToPlayGlobalWaitMusicCallback(private val player: CallAudibleMessagePlayer) : TaskCallback<Void> {
    override fun onTaskFailure() {
        player.playbackStage = 5
    }

    override fun onTaskSuccess(response: Void?) {
        player.playbackStage = 5
    }
}
