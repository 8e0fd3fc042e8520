/*
 * Decides at start whether the photo-source view may proceed, and counts down pending photo
 * conversions, showing the selected-photo screen when they are done.
 */
package co.lorbemex.android.smartaction.ui.photo.source

import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.smartaction.MediaResultsListener
import co.lorbemex.android.smartaction.manager.SmartActionManager

class PhotoSourcePresenter(
    val view: PhotoSourceContract.View,
    val uploadRepository: UploadRepository?,
    var convertingCount: Int
) : PhotoSourceContract.Presenter, MediaResultsListener {

    /**
     * Registers itself for media results only when a repository exists; the fragment clears that
     * registration in onDestroy.
     */
    fun start() {
        if (uploadRepository == null) {
            if (view.isActive) {
                view.dismissAndRoute(true)
            }
            return
        }
        if (view.isActive) {
            view.requestPermission()
        }
        SmartActionManager.mediaResultsListener = this
    }

    override fun onMediaResult() {
        // A count of 2 needs two results: the first leaves 1 and returns, and the second reaches 0
        // and shows the screen. A starting count of 0 shows it at once.
        if (--convertingCount > 0) {
            return
        }
        if (view.isActive) {
            view.showPhotoSelected()
        }
    }
}
