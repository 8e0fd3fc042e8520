/*
 * Reads and trims the upload repository's photo entries for the selected-photos dialog and drives
 * that view's buttons. Selected and Pending photos both count as chosen. A null repository reads
 * as no photos, and refresh ends the selection at once in that case.
 */
package co.lorbemex.android.smartaction.ui.photo.selected

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.manager.SmartActionManager

class PhotoSelectedPresenter(
    val uploadRepository: UploadRepository?,
    val view: PhotoSelectedContract.View
) : PhotoSelectedContract.Presenter {

    /**
     * Only Selected entries are removed, so photos already marked Pending by send survive. Result
     * callbacks are notified before the view closes the smart action screen.
     */
    fun completeSelection() {
        uploadRepository?.removeByStatus(MediaFile.Status.Selected)

        SmartActionManager.notifyResultCallbacks()

        if (view.isActive) {
            view.onSelectionDone(true)
        }
    }

    fun getSelectedPhotos(): ArrayList<MediaFile> {
        val photos = ArrayList<MediaFile>()
        // Selected photos come first, then Pending ones. For example, 2 Selected and 1 Pending
        // give a list of 3, and a null repository gives an empty list.
        photos.addAll(uploadRepository?.filesWithStatusAndType(MediaFile.Status.Selected, MediaFile.Type.Photo)
                          ?: ArrayList())
        photos.addAll(uploadRepository?.filesWithStatusAndType(MediaFile.Status.Pending, MediaFile.Type.Photo)
                          ?: ArrayList())
        return photos
    }

    fun updateSendState() {
        // Nothing is updated once the view is no longer active.
        if (view.isActive) {
            val selectPhotos = getSelectedPhotos()
            val numPhotos = selectPhotos.size

            if (numPhotos > 0) {
                view.updateSendButton(true)
                uploadRepository?.also { repository ->
                    val checkStatus = listOf(MediaFile.Status.Selected, MediaFile.Status.Pending)
                    val photoType = MediaFile.Type.Photo
                    repository.loadFromPreferences()
                    // The count is taken after reloading from preferences. With 3 Selected or
                    // Pending photos, add more stays enabled; with 4 or more it is disabled.
                    val isFull = 4 <= repository.filesWithStatusesAndType(checkStatus, photoType).size
                    Logger.debug("is full : %s", isFull)
                    if (isFull) {
                        view.setAddMoreEnabled(false)
                    } else {
                        Logger.debug("photo number : %d", getSelectedPhotos().size)
                        view.setAddMoreEnabled(true)
                    }
                }
            } else {
                // With no photos the button becomes Cancel, and add more keeps its last state.
                view.updateSendButton(false)
            }
        }
    }

    fun refresh() {
        // The repository must not be null
        if (uploadRepository == null) {
            // Without a repository there is nothing to show, so the selection completes and the
            // screen closes.
            completeSelection()
            return
        }

        updateSendState()
    }
}
