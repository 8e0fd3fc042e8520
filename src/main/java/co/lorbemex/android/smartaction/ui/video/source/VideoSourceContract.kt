package co.lorbemex.android.smartaction.ui.video.source

import co.lorbemex.android.clean.presentation.BasePresenter
import co.lorbemex.android.clean.presentation.BaseView

/**
 * The video source screen: what its presenter calls on the view, and what the view calls on the
 * presenter.
 */
interface VideoSourceContract {
    interface View : BaseView {
        fun showVideoPreview()
        fun setLanguage(language: String)
        fun showSelectError()
        fun requestStoragePermission()
        fun openVideoPicker()
        fun openCamera()
        fun finishActivity3()
    }

    interface Presenter : BasePresenter {
        fun clearPendingVideos()
        fun requestLanguage()
        fun checkPermission()
    }
}
