package co.lorbemex.android.smartaction.ui.video.preview

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The video preview screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface VideoPreviewContract {
    interface View : BaseView {
        fun showVideoSourceDialog()
        fun showCancelButton()
        fun finishActivity3()
        fun showThumbnail(thumbnail: String?, description: String?)
    }

    interface Presenter : BasePresenter {
        fun discardVideos()
        fun loadSelectedVideo()
    }
}
