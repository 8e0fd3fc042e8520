package co.lorbemex.android.data.repository

import android.graphics.Bitmap
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.BitmapListener
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.manager.SmartActionManager

/**
 * Adds a loaded photo to the repository: the resized bitmap is saved as a temp file, then its
 * thumbnail is made and the photo is added under localId, up to maxFiles photos. A failed load or
 * save only reports the media results.
 */
class AddPhotoCallback(
    private val repository: UploadRepository,
    private val localId: Int,
    private val source: String?,
    private val name: String?,
    private val maxFiles: Int
) : BitmapListener {

    override fun onReady(bitmap: Bitmap) {
        val path = FileUtil.saveTempImage(repository.appContext.cacheDir,
            UploadRepository.photoFilePrefix(localId), bitmap)
        Logger.debug("converted original image %s from %s", path, source)
        if (path == null) {
            SmartActionManager.notifyMediaResults()
            return
        }
        repository.convertThumbnail(path, name, localId, MediaFile.Type.Photo, maxFiles, false)
    }

    override fun onFailed() {
        SmartActionManager.notifyMediaResults()
    }
}
