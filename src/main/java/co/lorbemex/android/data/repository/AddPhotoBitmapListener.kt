/*
 * Takes a decoded bitmap for a photo with a known local id and saves it as a temp image in the
 * repository's cache directory. It then hands the path to UploadRepository.convertThumbnail with
 * canBeFirst set to true, which builds the thumbnail and records the photo. If decoding fails or
 * the save yields no path, it only notifies SmartActionManager of media results.
 */
package co.lorbemex.android.data.repository

import android.graphics.Bitmap
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.BitmapListener
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.manager.SmartActionManager

class AddPhotoBitmapListener(private val mRepository: UploadRepository, private val mLocalId: Int, private val mPath: String,
                             private val mName: String, private val mMaxFiles: Int) : BitmapListener {
    override fun onFailed() {
        SmartActionManager.notifyMediaResults()
    }

    override fun onReady(bitmap: Bitmap) {
        val path = FileUtil.saveTempImage(mRepository.appContext.cacheDir, UploadRepository.photoFilePrefix(mLocalId), bitmap)
        Logger.debug("converted original image %s", mPath)

        if (path == null) {
            SmartActionManager.notifyMediaResults()
            return
        }

        mRepository.convertThumbnail(path, mName, mLocalId, MediaFile.Type.Photo, mMaxFiles, true)
    }
}
