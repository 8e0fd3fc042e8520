/*
 * Completes the add-video request: success logs the numeric local id and shows the preview, while
 * failure shows the select error and then clears pending videos, which ends the flow even when the
 * view is inactive.
 */
package co.lorbemex.android.smartaction.ui.video.source

import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.libs.logger.Logger

class VideoSourcePresenterAddVideoCallback(
    private val presenter: VideoSourcePresenter
) : TaskCallback<Any> {

    override fun onTaskSuccess(callbackValue: Any?) {
        Logger.debug("Selected the video with local id is %d", (callbackValue as Number).toInt())

        if (presenter.view.isActive) {
            presenter.view.showVideoPreview()
        }
    }

    override fun onTaskFailure() {
        Logger.warning("Failed to select the video")

        if (presenter.view.isActive) {
            presenter.view.showSelectError()
        }
        presenter.clearPendingVideos()
    }
}
