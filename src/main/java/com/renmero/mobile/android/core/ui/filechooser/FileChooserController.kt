/*
 * Bridges a WebView file-input request to a system chooser that can also offer a camera capture.
 * setLaunchers must come first, because every launch goes through the stored launchers and is
 * skipped while they are null. showFileChooser stores the WebView callback and params, then either
 * asks for the camera permission (when images are accepted and the permission is missing) or
 * builds and launches the chooser, and onPermissionResult resumes that path. onActivityResult
 * turns the result into URIs for the stored callback. Photos are written under the app cache and
 * removed when the next request starts.
 */
package com.renmero.mobile.android.core.ui.filechooser

import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import timber.log.Timber
import java.io.File
import java.io.IOException

class FileChooserController @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /**
     * At most one WebView callback is held, and a newer request answers the older one with null
     * before replacing it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Read by onPermissionResult to relaunch the chooser once the permission answer arrives.
     */
    private var fileChooserParams: FileChooserParams? = null
    /**
     * Output location given to the camera app, used by onActivityResult when the result carries no
     * data.
     */
    private var cameraImageUri: Uri? = null
    private var cameraImageFile: File? = null
    private var permissionLauncher: ActivityResultLauncher<String>? = null
    private var chooserLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Accept types may be extensions with a leading dot rather than MIME types, and this set
     * matches them exactly, so ".JPG" is not found here.
     */
    private val imageExtensions = setOf(
        ".jpeg",
        ".png",
        ".jpg",
        ".gif",
        ".webp",
        ".bmp",
        ".tiff",
        ".heic",
        ".heif",
    )

    fun isImageType(type: String): Boolean {
        return type.startsWith("image/") || imageExtensions.contains(type)
    }

    fun setLaunchers(
        chooserLauncher: ActivityResultLauncher<Intent>,
        permissionLauncher: ActivityResultLauncher<String>,
    ) {
        this.chooserLauncher = chooserLauncher
        this.permissionLauncher = permissionLauncher
    }

    fun showFileChooser(
        callback: ValueCallback<Array<Uri>>,
        params: FileChooserParams,
    ) {
        // Every file in the capture directory is deleted, including a photo from an earlier
        // request.
        clearCameraImageCache()

        // Answering the old callback with null keeps an earlier WebView request from waiting
        // forever.
        filePathCallback?.onReceiveValue(null)
        filePathCallback = callback
        fileChooserParams = params
        // Ask for the camera permission first; the chooser is shown from onPermissionResult.
        if (acceptsImages(params.acceptTypes) && !hasCameraPermission()) {
            permissionLauncher?.launch(Manifest.permission.CAMERA)
            return
        }
        launchChooser(callback, params)
    }

    /**
     * The camera entry is added only when the permission is held, some app handles the capture
     * intent and a temp file can be made; otherwise the chooser offers just the picker built from
     * params.
     */
    fun createChooserIntent(params: FileChooserParams): Intent {
        val acceptTypes = params.acceptTypes
        val additionalIntents = mutableListOf<Intent>()
        if (acceptsImages(acceptTypes) && hasCameraPermission()) {
            val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            if (takePictureIntent.resolveActivity(context.packageManager) != null) {
                val imageFile = createImageFile()
                if (imageFile != null) {
                    // FileProvider.getUriForFile throws unless a provider with this authority
                    // covers the cache path.
                    val authority = "${context.packageName}.filechooser.fileprovider"
                    val imageUri = FileProvider.getUriForFile(context, authority, imageFile)
                    cameraImageFile = imageFile
                    cameraImageUri = imageUri
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
                    takePictureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

                    val resolvedActivities = context.packageManager.queryIntentActivities(
                        takePictureIntent,
                        PackageManager.MATCH_DEFAULT_ONLY,
                    )
                    // Every app that can handle the capture intent gets read and write access to
                    // the URI, so whichever one the user picks can store the photo.
                    resolvedActivities.forEach { resolveInfo ->
                        val packageName = resolveInfo.activityInfo.packageName
                        context.grantUriPermission(
                            packageName,
                            imageUri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION,
                        )
                    }
                    additionalIntents.add(takePictureIntent)
                } else {
                    Timber.w("Unable to create image file for camera capture.")
                }
            }
        }
        val baseIntent = params.createIntent()
        return Intent(Intent.ACTION_CHOOSER).apply {
            putExtra(Intent.EXTRA_INTENT, baseIntent)
            putExtra(Intent.EXTRA_TITLE, params.title)
            // EXTRA_INITIAL_INTENTS lists the camera capture beside the targets of the base
            // intent.
            if (additionalIntents.isNotEmpty()) {
                putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    additionalIntents.toTypedArray(),
                )
            }
        }
    }

    /**
     * Both fields are cleared first, so a repeated or late result cannot launch twice. A denial
     * still shows the chooser, without the camera option.
     */
    fun onPermissionResult(isGranted: Boolean) {
        val params = fileChooserParams
        val callback = filePathCallback
        fileChooserParams = null
        filePathCallback = null
        // A callback without params is answered with null so the WebView is not left waiting.
        if (params == null || callback == null) {
            callback?.onReceiveValue(null)
            clearPendingCapture()
            return
        }
        // Restored so that onActivityResult can answer it after the chooser closes.
        filePathCallback = callback
        launchChooser(callback, params)
    }

    fun onActivityResult(result: ActivityResult) {
        // A result with no pending callback is ignored. Clearing the callback before answering
        // means a repeated result is dropped.
        val callback = filePathCallback ?: return
        filePathCallback = null

        if (result.resultCode != RESULT_OK) {
            callback.onReceiveValue(null)
            clearPendingCapture()
            return
        }

        // Camera apps return no data; the photo is at the URI passed as output.
        val data = result.data
        val pendingCameraUri = cameraImageUri
        val clipData = data?.clipData
        // Example: a camera returning OK with no data yields the single camera URI. A gallery pick
        // carrying data goes to parseResult even when a camera URI is pending.
        val resultUris = if (data?.data == null && clipData == null && pendingCameraUri != null) {
            pendingCameraUri.let { arrayOf(it) }
        } else if (data?.data == null && clipData != null) {
            // A multiple selection comes only as clip data, which parseResult does not read.
            Array(clipData.itemCount) { clipData.getItemAt(it).uri }
        } else {
            WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data)
        }

        callback.onReceiveValue(resultUris)
        // Only the references are dropped; the photo stays on disk until the next showFileChooser
        // clears the cache.
        clearPendingCapture()
    }

    /**
     * If no activity can take the chooser, the callback gets null and the state is reset so the
     * next request starts fresh.
     */
    private fun launchChooser(
        callback: ValueCallback<Array<Uri>>,
        params: FileChooserParams,
    ) {
        val chooserIntent = createChooserIntent(params)
        try {
            chooserLauncher?.launch(chooserIntent)
        } catch (activityNotFound: ActivityNotFoundException) {
            Timber.e(activityNotFound, "File chooser activity not found")
            callback.onReceiveValue(null)
            clearPendingCapture()
            filePathCallback = null
        }
    }

    private fun acceptsImages(acceptTypes: Array<String>): Boolean {
        // An empty accept list means any type, so it is treated as accepting images and may offer
        // the camera.
        return acceptTypes.any { isImageType(it) } || acceptTypes.isEmpty()
    }

    private fun hasCameraPermission(): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CAMERA,
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Creates a uniquely named .jpg under the cache directory. An IOException yields null, which
     * leaves the camera option out.
     */
    private fun createImageFile(): File? {
        return try {
            val storageDir = File(context.cacheDir, "webview_camera_images")
            if (!storageDir.exists()) {
                storageDir.mkdirs()
            }
            return File.createTempFile("tmp_file", ".jpg", storageDir)
        } catch (e: IOException) {
            Timber.e(e, "Failed to create image file")
            null
        }
    }

    private fun clearPendingCapture() {
        cameraImageUri = null
        cameraImageFile = null
    }

    /**
     * Uses the same directory as createImageFile and returns quietly when it does not exist.
     */
    private fun clearCameraImageCache() {
        val directory = File(context.cacheDir, "webview_camera_images")
        if (!directory.exists() || !directory.isDirectory) return

        directory.listFiles()?.forEach { file ->
            deleteRecursively(file)
        }
    }

    /**
     * Children are deleted first, because File.delete fails on a directory that is not empty.
     */
    private fun deleteRecursively(fileOrDirectory: File): Boolean {
        if (fileOrDirectory.isDirectory) {
            fileOrDirectory.listFiles()?.forEach { child ->
                deleteRecursively(child)
            }
        }
        return fileOrDirectory.delete()
    }

    companion object
}
