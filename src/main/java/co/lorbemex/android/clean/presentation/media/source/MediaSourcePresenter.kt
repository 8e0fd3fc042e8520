/*
 * Runs the media source screen: the user can pick a video, or upload an image or video from a URI,
 * through an upload repository, and the view closes when that work finishes or fails. register
 * must run first. It closes the view when no repository was given; otherwise it shows the source
 * options and installs this presenter as the SmartActionManager media results listener.
 * uploadMedia picks a branch from the resolved MIME type. Image uploads raise pendingCount, and
 * each onMediaResult call lowers it, closing the view at zero or below. Video paths close the view
 * from the repository's task callback.
 */
package co.lorbemex.android.clean.presentation.media.source

import android.content.ContentResolver
import android.net.Uri
import android.webkit.MimeTypeMap
import co.lorbemex.android.clean.domain.UseCaseHandler
import co.lorbemex.android.clean.domain.language.usecase.ChooseLanguage
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.commons.util.Preconditions
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.data.repository.AddPhotoCallback
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.MediaResultsListener
import co.lorbemex.android.smartaction.manager.SmartActionManager
import java.util.Locale

/**
 * Presenter for the media source screen.
 */
internal class MediaSourcePresenter(
    private val uploadRepository: UploadRepository?,
    view: MediaSourceContract.View,
    private val useCaseHandler: UseCaseHandler,
    private val chooseLanguage: ChooseLanguage,
    private var pendingCount: Int
) : MediaSourceContract.Presenter, MediaResultsListener {
    /**
     * The null check runs once, at construction; each later view call below first checks isActive.
     */
    val view: MediaSourceContract.View = Preconditions.checkNotNull(view)

    fun register() {
        if (uploadRepository == null) {
            closeView()
            return
        }
        if (view.isActive) {
            view.showSourceOptions()
        }
        SmartActionManager.mediaResultsListener = this
    }

    private fun closeView() {
        if (view.isActive) {
            view.close()
        }
    }

    /**
     * Assumes a non-null repository. Adds up the bytes of Selected and Pending files, then
     * converts the total to megabytes with FileUtil.
     */
    fun getPendingSizeInMB(): Double {
        return FileUtil.getFileSizeInMB(
            uploadRepository!!.remainingBytes(listOf(MediaFile.Status.Selected, MediaFile.Status.Pending))
        )
    }

    /**
     * Counts only Selected files, unlike getPendingSizeInMB, which also counts Pending ones.
     */
    val selectedSizeInMB: Double
        get() = FileUtil.getFileSizeInMB(uploadRepository!!.totalFileSize(listOf(MediaFile.Status.Selected)))

    fun selectVideo(videoUrl: String) {
        // Passes no file name and true, where uploadMedia passes the queried name and false.
        // Success closes the view; failure shows an error and then closes it.
        uploadRepository!!.addVideo(videoUrl,
            null, true, object : TaskCallback<Any> {
                override fun onTaskSuccess(localId: Any?) {
                    Logger.debug("Selected the video with local id is %d", localId as Int?)
                    closeView()
                }

                override fun onTaskFailure() {
                    Logger.warning("Failed to select the video")
                    if (view.isActive) {
                        view.showError()
                        view.close()
                    }
                }
            })
    }

    fun uploadMedia(uri: Uri, photoUrl: String) {
        val repo = uploadRepository
        if (repo == null) {
            closeView()
            return
        }

        // Resolve the MIME type from the content resolver or from the file extension
        val unknownType: String?
        unknownType = if (uri.scheme != null && uri.scheme == ContentResolver.SCHEME_CONTENT) {
            repo.appContext.contentResolver.getType(uri)
        } else {
            val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
            val type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(extension.lowercase(Locale.getDefault()))
            type
        }

        // Extract the file name
        val filename = repo.queryDisplayName(uri)
        // A null type, or one that starts with neither image nor video, matches no branch, so
        // nothing is uploaded and the view stays open.
        if (unknownType?.startsWith("image") == true) {
            // The count is read before the async image load starts and stored, plus one, after it.
            // For example, from 0, two image uploads leave 2, and two onMediaResult calls then
            // close the view.
            val count = pendingCount
            val localId = repo.nextId()
            val callback = AddPhotoCallback(repo,
                localId, photoUrl, filename,
                5)
            // Loads photoUrl resized to 960 by 960 with disk caching off and hands the image to
            // AddPhotoCallback, which carries the reserved local id and file name.
            Graffiti.with(repo.appContext)
                .from(photoUrl)
                .diskCache(false)
                .resize(960, 960)
                .get(callback)
            pendingCount = count + 1
        } else if (unknownType?.startsWith("video") == true) {
            repo.addVideo(photoUrl, filename, false, object : TaskCallback<Any> {
                override fun onTaskSuccess(localId: Any?) {
                    Logger.debug("Selected the video with local id is %d", localId as Int?)
                    closeView()
                }

                override fun onTaskFailure() {
                    Logger.warning("Failed to select the video")
                    if (view.isActive) {
                        view.showError()
                        view.close()
                    }
                }
            })
        }
    }

    fun exceedsSizeLimit(sizeLimitInBytes: Long): Boolean {
        if (uploadRepository == null) {
            closeView()
            return false
        }
        // Compares Selected plus Pending bytes with the limit. For example, 12,000,000 pending
        // bytes against a 10,000,000 limit gives 2,000,000 > 0, so the result is true; an exact
        // match returns false.
        val pendingSize = uploadRepository.remainingBytes(listOf(MediaFile.Status.Selected, MediaFile.Status.Pending))

        // Check size limit
        return pendingSize - sizeLimitInBytes > 0
    }

    // Counts down the pending media and closes the view when none are left
    override fun onMediaResult() {
        // Reaching zero or going below it both close the view, so results that arrive after
        // closing only lower the count further.
        pendingCount--
        if (pendingCount <= 0) {
            closeView()
        }
    }
}
