/*
 * Reacts to dialog events by clearing pending video uploads, reloading the chosen language and
 * triggering the permission check. Each step calls back into the view only while it reports
 * isActive.
 */
package co.lorbemex.android.smartaction.ui.video.source

import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.execute
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.smartaction.manager.SmartActionManager

class VideoSourcePresenter(
    val uploadRepository: UploadRepository,
    val view: VideoSourceContract.View,
    val useCaseHandler: UseCaseHandler,
    val chooseLanguage: ChooseLanguage
) : VideoSourceContract.Presenter {

    /**
     * Reports the video result and reloads the media list from preferences so it is current. Every
     * pending video entry is removed and its files deleted, then the list is saved and an active
     * view is asked to finish. Removing through the iterator avoids changing the list mid-loop.
     */
    override fun clearPendingVideos() {
        SmartActionManager.reportActionResult("video")

        // Clean up the pending status of video
        val pendingStatus = MediaFile.Status.Pending
        val videoType = MediaFile.Type.Video
        uploadRepository.loadFromPreferences()

        val iterator = uploadRepository.mediaFiles.iterator()
        while (iterator.hasNext()) {
            val mediaFile = iterator.next()
            if (mediaFile.type == videoType && mediaFile.status == pendingStatus) {
                uploadRepository.deleteFiles(mediaFile)
                iterator.remove()
            }
        }
        uploadRepository.saveToPreferences()
        if (view.isActive) {
            view.finishActivity3()
        }
    }

    override fun requestLanguage() {
        val requestValues = ChooseLanguage.RequestValues()
        // The language is fetched asynchronously and only success is handled; the view may be gone
        // by then, hence the isActive check.
        useCaseHandler.execute(
            chooseLanguage, requestValues,
            onSuccess = { value: ChooseLanguage.ResponseValue ->
            // Set language back
            if (view.isActive) {
                view.setLanguage(value.language)
            }
        })
    }

    override fun checkPermission() {
        if (view.isActive) {
            view.requestStoragePermission()
        }
    }
}
