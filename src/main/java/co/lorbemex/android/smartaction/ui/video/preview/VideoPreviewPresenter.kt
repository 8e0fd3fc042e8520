/*
 * Keeps the video the user picked for the preview dialog. loadSelectedVideo takes the first
 * Selected, or else Pending, video from the manager's upload repository, then shows it or closes
 * the view. discardVideos deletes every video file from the repository passed in the constructor
 * and notifies the result callbacks.
 */
package co.lorbemex.android.smartaction.ui.video.preview

import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.data.repository.UploadRepository
import co.lorbemex.android.smartaction.data.SmartActionType
import co.lorbemex.android.smartaction.manager.SmartActionManager

class VideoPreviewPresenter(val uploadRepository: UploadRepository?,
                            val view: VideoPreviewContract.View) : VideoPreviewContract.Presenter {


    /**
     * Set by loadSelectedVideo and read by the fragment's send handler; discardVideos does not
     * reset it.
     */
    var selectedFile: MediaFile? = null

    @Override
    override fun discardVideos() {
        SmartActionManager.attachUploadedMedia(SmartActionType.VIDEO, 0)
        uploadRepository?.let { repository ->
            val fileType = MediaFile.Type.Video
            repository.beginUpdate()
            // Delete every video file and drop it from the repository's list
            val iterator = repository.mediaFiles.iterator()
            // Removing through the iterator avoids the ConcurrentModificationException that
            // removing from the list inside the loop would raise.
            while (iterator.hasNext()) {
                val file = iterator.next()
                if (file.type == fileType) {
                    repository.deleteFiles(file)
                    iterator.remove()
                }
            }
            repository.endUpdate()
        }
        SmartActionManager.notifyResultCallbacks()
    }

    @Override
    override fun loadSelectedVideo() {
        // Selected files are added before Pending ones, so index 0 favours a Selected video.
        val mediaFiles: MutableList<MediaFile> = ArrayList()
        mediaFiles.addAll(SmartActionManager.uploadRepository.filesWithStatusAndType(MediaFile.Status.Selected, MediaFile.Type.Video))
        mediaFiles.addAll(SmartActionManager.uploadRepository.filesWithStatusAndType(MediaFile.Status.Pending, MediaFile.Type.Video))
        if (mediaFiles.isEmpty()) {
            if (view.isActive()) {
                view.finishActivity3()
            }
        } else {
            selectedFile = mediaFiles[0]

            if (view.isActive()) {
                var decodedFileName: String? = null
                selectedFile?.originalFilename?.let {
                    // For example, "/storage/videos/clip.mp4" gives "clip.mp4". A name without "/"
                    // gives index -1, so the whole name is kept.
                    val fileNameSplit = it.lastIndexOf("/")
                    decodedFileName = it.substring(fileNameSplit + 1)
                }
                view.showThumbnail(selectedFile?.thumbnailFilename, decodedFileName)
            }
        }
    }
}
