/*
 * Keeps the list of media files chosen for upload, stored as JSON in company-specific shared
 * preferences, and turns picked, captured or recorded media into cached temp files with
 * thumbnails. Photos go from a picker or camera intent through a 960-pixel decode and a temp-file
 * save, then through a 480-pixel thumbnail in convertThumbnail, and finally to addPhoto. addPhoto
 * posts onPhotoReady to the main looper, where the file-count limit is checked and the entry is
 * stored. The in-memory mediaFiles list is filled from preferences only while it is empty, so
 * reading methods call loadFromPreferences first and changes end with saveToPreferences. Removing
 * an entry also deletes its cache files and drops it from the matching pre-session smart action.
 */
package co.lorbemex.android.data.repository

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Size
import co.lorbemex.android.api.ApiManager
import co.lorbemex.android.common.TaskCallback
import co.lorbemex.android.common.util.CollectionUtil
import co.lorbemex.android.commons.domain.MediaFile
import co.lorbemex.android.commons.libs.graffiti.BitmapListener
import co.lorbemex.android.commons.libs.graffiti.Graffiti
import co.lorbemex.android.commons.libs.uson.Uson
import co.lorbemex.android.commons.util.FileUtil
import co.lorbemex.android.commons.util.MainLooper
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.smartaction.factory.SmartActionsFactory
import co.lorbemex.android.smartaction.helper.SmartActionHelper
import co.lorbemex.android.smartaction.manager.SmartActionManager
import co.lorbemex.android.smartaction.presession.PhotoPreSessionSmartAction
import co.lorbemex.android.smartaction.presession.VideoPreSessionSmartAction
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.math.min

class UploadRepository(context: Context) {

    /**
     * Holds the application context, which lives as long as the process, rather than the context
     * passed in.
     */
    val appContext: Context = context.applicationContext
    val gson = Uson()
    /**
     * In-memory copy of the stored entries; loadFromPreferences fills it only while it is empty,
     * so emptying it makes the next load read preferences again.
     */
    val mediaFiles = arrayListOf<MediaFile>()
    val localRepository: LocalRepository = LocalRepository.getInstance(context, Configuration.getInstance())
    val apiManager: ApiManager = Injection.provideApiManager(context)
    /**
     * The preference file name includes the company key, so each company key has its own stored
     * files, id counter and session id.
     */
    val preferences: SharedPreferences = context.getSharedPreferences(
            String.format("co.lorbemex.android.preferences.%s", Configuration.getInstance().companyKey),
            Context.MODE_PRIVATE
    )

    /**
     * Starts processing the media in a picker or camera result and returns how many local ids it
     * reserved; the files are added later, asynchronously, and any step can still drop one.
     * Returns 0 for a null intent, or one with no clip data, no data and no Bitmap under the
     * "data" extra.
     */
    fun attachFromIntent(intent: Intent?, maxFiles: Int): Int {
        if (intent == null) {
            return 0
        }

        val localIds = arrayListOf<Int>()
        val type = MediaFile.Type.Photo

        if (intent.clipData != null) {
            // Handle multiple selection
            loadFromPreferences()
            // Only this branch limits the count up front: free slots are maxFiles minus photos
            // already Selected or Pending, e.g. maxFiles 5 with 2 Selected and 1 Pending leaves 2.
            val available = maxFiles - filesWithStatusesAndType(listOf(MediaFile.Status.Selected, MediaFile.Status.Pending), type).size
            // Takes the smaller of the item count and the free slots, so 4 picked items with 2
            // free slots processes 2; a negative free count makes the loop run zero times.
            val total = min((intent.clipData?.itemCount ?: 0).toDouble(), available.toDouble()).toInt()

            for (i in 0 until total) {
                // An id is reserved and counted for each index, before the asynchronous decode
                // finishes.
                val localId = nextId()

                val clipItem = intent.clipData?.getItemAt(i)
                if (clipItem != null) {
                    val uri = clipItem.uri
                    // Decodes the picked image with resize(960, 960) and no disk cache; the result
                    // is saved as a temp file and then goes through convertThumbnail.
                    Graffiti.with(appContext)
                            .from(uri)
                            .diskCache(false)
                            .resize(960, 960)
                            .get(object : BitmapListener {
                                override fun onFailed() {
                                    SmartActionManager.notifyMediaResults()
                                }

                                override fun onReady(bitmap: Bitmap) {
                                    val path = FileUtil.saveTempImage(appContext.cacheDir, photoFilePrefix(localId), bitmap)
                                    Logger.debug("converted original image %s", path)

                                    if (path == null) {
                                        SmartActionManager.notifyMediaResults()
                                        return
                                    }

                                    // The display name is looked up only after the decode
                                    // succeeds, from the content provider or the URI path.
                                    val name = queryDisplayName(uri)
                                    // canBeFirst is false in every branch of this method, unlike
                                    // in AddPhotoBitmapListener.
                                    convertThumbnail(path, name, localId, type, maxFiles, false)
                                }
                            })
                }

                localIds.add(localId)
            }
        } else if (intent.data != null) {
            // Handle single selection
            val localId = nextId()

            val data = intent.data
            // Single selection has no free-slot check here; onPhotoReady rejects the photo later
            // if the Selected limit is already reached.
            Graffiti.with(appContext)
                    .from(data)
                    .diskCache(false)
                    .resize(960, 960)
                    .get(object : BitmapListener {
                        override fun onFailed() {
                            SmartActionManager.notifyMediaResults()
                        }

                        override fun onReady(bitmap: Bitmap) {
                            val path = FileUtil.saveTempImage(appContext.cacheDir, photoFilePrefix(localId), bitmap)
                            Logger.debug("converted original image %s", path)

                            if (path == null) {
                                SmartActionManager.notifyMediaResults()
                                return
                            }

                            val name = queryDisplayName(data)
                            convertThumbnail(path, name, localId, type, maxFiles, false)
                        }
                    })

            localIds.add(localId)
        } else if (intent.extras != null) {
            // Image capture
            val `object` = intent.extras?.get("data")
            // Camera capture returns the picture as a Bitmap extra; anything else under "data" is
            // ignored and no id is reserved.
            val bitmap = `object` as? Bitmap

            if (bitmap != null) {
                val localId = nextId()

                // Saved synchronously on the calling thread, and later stored without a display
                // name.
                val path = FileUtil.saveTempImage(appContext.cacheDir, photoFilePrefix(localId), bitmap)
                if (path == null) {
                    SmartActionManager.notifyMediaResults()
                } else {
                    convertThumbnail(path, null, localId, type, maxFiles, false)
                }

                localIds.add(localId)
            }
        }

        return localIds.size
    }

    /**
     * Loads first so that entries existing only in preferences also have their cache files
     * deleted. Saving the empty list removes the stored key, and removing the next-id key makes
     * nextId start again at 1.
     */
    fun clearAll() {
        loadFromPreferences()

        for (file in mediaFiles) {
            deleteFiles(file)
        }

        mediaFiles.clear()
        saveToPreferences()

        preferences.edit().remove(PREF_NEXT_ID).apply()
        preferences.edit().remove(PREF_SESSION_ID).apply()
    }

    /**
     * Sums the on-disk size of every file with one of the given statuses; a status listed twice
     * counts its files twice.
     */
    fun totalFileSize(statuses: List<MediaFile.Status>): Long {
        val files = arrayListOf<MediaFile>()

        for (status in statuses) {
            files.addAll(filesWithStatus(status))
        }

        return files.fold(0L) { result: Long, file: MediaFile ->
            result + FileUtil.getFileSize(file.filename)
        }
    }

    /**
     * Changes made to the files between beginUpdate and endUpdate are saved once, by endUpdate.
     */
    fun beginUpdate() {}

    fun endUpdate() = saveToPreferences()

    /**
     * Writes the whole list as a JSON array under PREF_FILES with a synchronous commit, and falls
     * back to apply if commit reports failure. An empty list removes the key instead of storing an
     * empty array.
     */
    fun saveToPreferences() {
        synchronized(mediaFiles) {
            if (mediaFiles.isNotEmpty()) {
                val json = gson.toJson(mediaFiles.toTypedArray(), Array<MediaFile>::class.java)
                Logger.debug("$json")
                if (!preferences.edit().putString(PREF_FILES, json).commit()) {
                    preferences.edit().putString(PREF_FILES, json).apply()
                }
            } else {
                preferences.edit().remove(PREF_FILES).apply()
            }
        }
    }

    /**
     * Deletes the cache files of the first entry whose localId matches, removes that entry and
     * saves. Returns the entry, or null when none matches; in that case the list is still saved
     * unchanged.
     */
    fun removeByLocalId(localIdToRemove: Int): MediaFile? {
        loadFromPreferences()
        var removedFile: MediaFile? = null
        loop@ for (i in 0 until mediaFiles.size) {
            val localId = mediaFiles[i].localId
            if (localId != null && localId == localIdToRemove) {
                removedFile = mediaFiles[i]
                deleteFiles(removedFile)
                removedFile = mediaFiles.removeAt(i)
                break@loop
            }
        }
        saveToPreferences()
        return removedFile
    }

    /**
     * Reads preferences only when the list is empty, so later calls reuse the in-memory list; a
     * null result from fromJson becomes an empty list through orEmpty.
     */
    fun loadFromPreferences() {
        synchronized(mediaFiles) {
            if (mediaFiles.isEmpty()) {
                mediaFiles.addAll(
                        gson.fromJson(
                                preferences.getString(PREF_FILES, null),
                                Array<MediaFile>::class.java
                        ).orEmpty().toList()
                )
            }
        }
    }

    /**
     * The limit is 18,000,000 bytes: with 12,500,000 bytes used by the given statuses this returns
     * 5,500,000, and the result goes negative once the files exceed the limit.
     */
    fun remainingBytes(statuses: List<MediaFile.Status>): Long {
        val fileLimitSize = 18L * 1000 * 1000
        val totalFileSize = totalFileSize(statuses)
        return fileLimitSize - totalFileSize
    }

    /**
     * Uses an explicit iterator so entries can be removed while walking the list; each removed
     * entry's cache files are deleted first.
     */
    fun removeByStatus(status: MediaFile.Status) {
        loadFromPreferences()
        val iterator = mediaFiles.iterator()
        while (iterator.hasNext()) {
            val file = iterator.next()
            if (file.status === status) {
                deleteFiles(file)
                iterator.remove()
            }
        }
        saveToPreferences()
    }

    /**
     * Matches on localId only, so the passed file need not be the same object as the stored entry;
     * every match is set to Failed, then the list is saved.
     */
    fun markFailed(file: MediaFile) {
        loadFromPreferences()
        for (uploadedFile in mediaFiles) {
            if (file.localId == uploadedFile.localId) {
                uploadedFile.status = MediaFile.Status.Failed
            }
        }
        saveToPreferences()
    }

    /**
     * Decodes the saved full-size temp image again at 480 by 480, stores it as a thumbnail temp
     * file and hands both paths to addPhoto; the result arrives through the callback, not as a
     * return value.
     */
    fun convertThumbnail(path: String, name: String?, localId: Int, type: MediaFile.Type,
                         maxFiles: Int, canBeFirst: Boolean) {
        val width = 480
        val height = 480

        Graffiti.with(appContext)
                .from(path)
                .diskCache(false)
                .resize(width, height)
                .get(object : BitmapListener {
                    override fun onFailed() {
                        // When the thumbnail decode fails, the full-size temp file at path is
                        // removed along with the notification.
                        FileUtil.removeFile(path)
                        SmartActionManager.notifyMediaResults()
                    }

                    override fun onReady(bitmap: Bitmap) {
                        val thumbnailPath = FileUtil.saveTempImage(appContext.cacheDir, thumbnailFilePrefix(localId), bitmap)
                        Logger.debug("converted thumbnail %s", thumbnailPath)

                        if (thumbnailPath == null) {
                            SmartActionManager.notifyMediaResults()
                            return
                        }

                        addPhoto(path, name, thumbnailPath, localId, type, maxFiles, canBeFirst)
                    }
                })
    }

    /**
     * Adds a video at an existing path directly as Selected and reports its new local id through
     * the callback. A null or empty path, or one that is not a regular file, fails without
     * reserving an id.
     */
    fun addVideo(path: String?, name: String?, canBeFirst: Boolean, callback: TaskCallback<Any>) {
        try {
            if (path == null || path.isEmpty()) {
                callback.onTaskFailure()
                return
            }

            val videoFile = File(path)
            if (!videoFile.isFile) {
                callback.onTaskFailure()
                return
            }

            // From API 29 the File and Size overload is used, which can throw IOException and so
            // reach the catch; older versions use the path-based MINI_KIND thumbnail.
            val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ThumbnailUtils.createVideoThumbnail(
                        videoFile, Size(960, 960), null)
            else
                ThumbnailUtils.createVideoThumbnail(
                        videoFile.absolutePath, MediaStore.Images.Thumbnails.MINI_KIND)

            val nextId = nextId()
            val tnPath = if (bitmap != null) {
                val thumbnailPrefix = "video_tn_"
                val p = FileUtil.saveTempImage(appContext.cacheDir, thumbnailPrefix + nextId + "_", bitmap)
                // The bitmap is recycled right after it is written, since nothing below uses it.
                bitmap.recycle()
                p
            } else {
                Logger.warning("Couldn't make video thumbnail")
                // A missing thumbnail does not stop the video from being added; the entry just
                // gets a null thumbnail path.
                null
            }

            val type = MediaFile.Type.Video
            val status = MediaFile.Status.Selected
            val file = MediaFile.create(nextId, type, status, path, name, tnPath)

            // Smart actions are told about the video before it is stored in the list.
            SmartActionManager.onMediaAdded(type, canBeFirst, file)

            loadFromPreferences()
            mediaFiles.add(file)
            saveToPreferences()

            callback.onTaskSuccess(nextId)
        } catch (ex: IOException) {
            ex.printStackTrace()
            callback.onTaskFailure()
        }

    }

    /**
     * Builds a Selected entry and posts onPhotoReady to the main looper, so the limit check and
     * the list change run there rather than in the decode callback.
     */
    fun addPhoto(path: String, name: String?, thumbnailPath: String,
                 localId: Int, type: MediaFile.Type, maxFiles: Int,
                 canBeFirst: Boolean) {
        val mediaFile = MediaFile.create(localId, type, MediaFile.Status.Selected, path, name, thumbnailPath)
        MainLooper.post { onPhotoReady(type, maxFiles, this@UploadRepository, mediaFile, canBeFirst) }
    }

    /**
     * Each of these filters loads the list first, then keeps entries matching the given status or
     * statuses and, in the type variants, the type as well.
     */
    fun filesWithStatus(status: MediaFile.Status): ArrayList<MediaFile> {
        loadFromPreferences()
        return CollectionUtil.filter(mediaFiles) { file -> file.status === status }
    }

    fun filesWithStatusAndType(statuses: MediaFile.Status, type: MediaFile.Type): ArrayList<MediaFile> {
        loadFromPreferences()
        return CollectionUtil.filter(mediaFiles) { file -> file.status === statuses && file.type == type }
    }

    fun filesWithStatuses(statuses: List<MediaFile.Status>): ArrayList<MediaFile> {
        loadFromPreferences()
        return CollectionUtil.filter(mediaFiles) { file -> statuses.contains(file.status) }
    }

    fun filesWithStatusesAndType(statuses: List<MediaFile.Status>, type: MediaFile.Type): ArrayList<MediaFile> {
        loadFromPreferences()
        return CollectionUtil.filter(mediaFiles) { file -> statuses.contains(file.status) && file.type == type }
    }

    /**
     * A null mediaId never matches, because entries without a mediaId are skipped; the first match
     * is returned.
     */
    fun findByMediaId(mediaId: Int?): MediaFile? {
        loadFromPreferences()
        synchronized(mediaFiles) {
            for (file in mediaFiles) {
                if (file.mediaId != null && file.mediaId == mediaId) {
                    return file
                }
            }
            return null
        }
    }

    fun hasType(type: MediaFile.Type, file: MediaFile): Boolean {
        return file.type == type
    }

    /**
     * Reads the stored counter (0 if absent), adds 1 and retries until commit reports the write. A
     * stored 4 gives 5, and the first id after clearAll is 1.
     */
    fun nextId(): Int {
        var nextId: Int
        do {
            nextId = preferences.getInt(PREF_NEXT_ID, 0) + 1
        } while (!preferences.edit().putInt(PREF_NEXT_ID, nextId).commit())
        return nextId
    }

    /**
     * For a content URI, uses the DISPLAY_NAME column of the first row. Otherwise, or if that
     * value is null or empty, it falls back to the text after the last '/' in the URI path, e.g.
     * /storage/DCIM/IMG_1.jpg gives IMG_1.jpg. A null URI gives null.
     */
    fun queryDisplayName(uri: Uri?): String? {
        var result: String? = null

        if (uri != null && "content" == uri.scheme) {
            val cursor = appContext.contentResolver.query(uri, null, null, null, null)
            // use closes the cursor when the block ends, whether or not a row was read.
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    result = cursor.getString(index)
                }
            }
        }

        if (result == null || result!!.isEmpty()) {
            result = uri?.path

            val cutAt = result?.lastIndexOf('/') ?: -1
            if (cutAt != -1) {
                result = result?.substring(cutAt + 1)
            }
        }

        return result
    }

    /**
     * Counts the in-memory list as it stands, without calling loadFromPreferences.
     */
    fun countByType(type: MediaFile.Type): Int {
        return CollectionUtil.filter(mediaFiles) { file -> hasType(type, file) }.size
    }

    /**
     * Only files inside the cache directory are deleted, so files elsewhere, such as an added
     * video's original path, stay on disk.
     */
    fun deleteFiles(mediaFile: MediaFile) {
        val cacheDir = appContext.cacheDir

        if (FileUtil.isFileInDir(mediaFile.filename, cacheDir)) {
            FileUtil.removeFile(mediaFile.filename)
        }

        if (FileUtil.isFileInDir(mediaFile.thumbnailFilename, cacheDir)) {
            FileUtil.removeFile(mediaFile.thumbnailFilename)
        }

        // Remove temp files from presession
        when (mediaFile.type) {
            MediaFile.Type.Photo -> {
                val action = SmartActionsFactory.actionsByClass[PhotoPreSessionSmartAction::class.java] as PhotoPreSessionSmartAction
                action.removeImages(listOf(mediaFile))
                SmartActionManager.saveAction(action)
            }
            MediaFile.Type.Video -> {
                val action = SmartActionsFactory.actionsByClass[VideoPreSessionSmartAction::class.java] as VideoPreSessionSmartAction
                action.removeVideos(listOf(mediaFile))
                SmartActionManager.saveAction(action)
            }
            else -> {}
        }
    }

    /**
     * During an ongoing smart action agent request, every status except "finished" is sent as a
     * smart action status. Otherwise the status and success count go out as a pre-session status.
     */
    fun notifySmartAction(type: String, status: String, success: Int = 0) {
        if (localRepository.isOngoingSmartActionAgentRequest) {
            if (status != "finished") {
                SmartActionHelper.sendSmartActionStatus(apiManager, localRepository, type, status)
            }
        } else {
            SmartActionHelper.sendPreSessionStatus(apiManager, localRepository, type, status, success)
        }
    }

    companion object {

        private const val PREF_FILES = "co.lorbemex.android.upload.repository"

        private const val PREF_NEXT_ID = "co.lorbemex.android.upload.repository.next.id"

        private const val PREF_SESSION_ID = "co.lorbemex.android.upload.repository.session.id"

        /**
         * A weak reference, so keeping an instance here does not stop the repository from being
         * garbage collected.
         */
        var currentInstance: WeakReference<UploadRepository>? = null

        /**
         * Temp file prefixes are keyed by local id: id 7 gives "photo_tn_7_" for the thumbnail and
         * "photo_7_" for the full image.
         */
        fun thumbnailFilePrefix(localId: Int): String {
            return "photo_tn_" + localId + "_"
        }

        fun photoFilePrefix(localId: Int): String {
            return "photo_$localId"+"_"
        }

        /**
         * Runs on the main looper after both temp files exist. For photos, a maxFiles of 3 with 3
         * Selected photos meets 3 <= 3, so the new photo's files are deleted and only the results
         * notification is sent. Otherwise the entry is stored and saved before smart actions are
         * notified.
         */
        fun onPhotoReady(type: MediaFile.Type, maxFiles: Int,
                         repository: UploadRepository,
                         mediaFile: MediaFile, canBeFirst: Boolean) {
            if (type === MediaFile.Type.Photo && maxFiles <= repository.filesWithStatusAndType(MediaFile.Status.Selected, MediaFile.Type.Photo).size) {
                // Cancel the operation
                repository.deleteFiles(mediaFile)
                SmartActionManager.notifyMediaResults()
                return
            }
            repository.loadFromPreferences()
            repository.mediaFiles.add(mediaFile)
            repository.saveToPreferences()
            Logger.debug(
                "set bitmap [%d] photos",
                repository.filesWithStatusAndType(MediaFile.Status.Selected, type).size
            )
            SmartActionManager.notifyMediaResults()
            SmartActionManager.onMediaAdded(type, canBeFirst, mediaFile)
        }
    }
}
