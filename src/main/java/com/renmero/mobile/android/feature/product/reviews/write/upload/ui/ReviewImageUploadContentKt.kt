/*
 * Shows an action selector that gets review images either from the system photo picker or from the
 * camera. Picker results pass through processUris, which ignores empty results, dismisses and then
 * hands the URIs to onImageSelection. For a photo, a camera permission request runs first when the
 * manifest asks for it. Then createCameraUri creates a file and stores the image in the saveable
 * ref before it opens the camera. The camera result callback reads that same ref back, so the ref
 * must be set before every launch.
 */
package com.renmero.mobile.android.feature.product.reviews.write.upload.ui

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.core.content.FileProvider
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.product.ProductStrings
import com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.ReviewImageAction
import com.renmero.mobile.android.feature.product.reviews.write.imageaction.ui.ReviewImageActionSelector
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

@Suppress("CyclomaticComplexMethod")
@Composable
internal fun ReviewImageUploadContent(
    uploadedImagesDirectory: File,
    numberOfImagesAllowedToUpload: Int,
    onDismiss: () -> Unit,
    onImageSelection: (List<Uri>) -> Unit,
    onImageCaptured: (WriteProductReviewImage) -> Unit,
    onCameraPermissionDenied: () -> Unit,
) {
    // Holds the image whose URI was handed to the camera, so the result callback can report that
    // same image. It is saved with the instance state, so it outlives recomposition and the
    // activity being recreated while the camera app is open.
    val capturedImage = rememberSaveable(
        saver = listSaver<Ref.ObjectRef<WriteProductReviewImage?>, Any>(
            save = { ref ->
                ref.element?.let { listOf(it.uri, (it.type as WriteProductReviewImage.ImageType.Camera).file, it.id) }.orEmpty()
            },
            restore = { saved ->
                Ref.ObjectRef<WriteProductReviewImage?>().apply {
                    // Reads back in the order save wrote: index 0 is the content URI, 1 the camera
                    // file, 2 the id. Save can cast to Camera because createCameraUri is the only
                    // place that sets the ref, and it always uses that type.
                    element = WriteProductReviewImage(
                        saved[0] as Uri,
                        WriteProductReviewImage.ImageType.Camera(saved[1] as File),
                        id = saved[2] as String,
                    )
                }
            },
        ),
    ) { Ref.ObjectRef<WriteProductReviewImage?>() }
    // Reads the ref when the result arrives rather than capturing a value, since the image is
    // stored only after this launcher exists. If success is false, nothing is reported and the
    // selector stays open.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
        val image = capturedImage.element
        if (success && image != null) {
            onDismiss()
            onImageCaptured(image)
        }
    }
    val context = LocalContext.current
    // A camera permission declared in the manifest has to be granted before the camera can be used
    val isCameraPermissionRequired = remember(context) {
        // A null requestedPermissions array gives false, so the camera is then launched without a
        // permission request.
        context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS)
            .requestedPermissions
            ?.contains(Manifest.permission.CAMERA) == true
    }
    // Resolved here because stringResource only works during composition, and the launcher
    // callbacks that need the format run outside it.
    val imageUuid = stringResource(ProductStrings.reviewImageFileNameFormat)
    val cameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        when (granted) {
            // The file and URI are created only once permission is granted; a denial goes straight
            // to the caller.
            true -> createCameraUri(imageUuid, uploadedImagesDirectory, context, capturedImage, cameraLauncher)
            false -> onCameraPermissionDenied()
        }
    }

    fun onTakePhotoClicked() {
        when (isCameraPermissionRequired) {
            true -> cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            false -> createCameraUri(imageUuid, uploadedImagesDirectory, context, capturedImage, cameraLauncher)
        }
    }

    // An empty list, such as when the user backs out of the multiple picker, reports nothing and
    // keeps the selector open.
    fun processUris(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            onDismiss()
            onImageSelection.invoke(uris)
        }
    }
    // With an allowance of 1, the single picker returns a nullable Uri that is wrapped into a
    // one-item list. Otherwise the multiple picker caps the selection; an allowance of 3 allows up
    // to three images. That contract accepts only limits above one.
    val galleryLauncher =
        if (numberOfImagesAllowedToUpload == 1) {
            rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
                if (uri != null) {
                    processUris(listOf(uri))
                }
            }
        } else {
            rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(numberOfImagesAllowedToUpload)) { uris ->
                processUris(uris)
            }
        }

    ReviewImageActionSelector(
        title = stringResource(ResourceIds.reviewImageUploadTitle),
        onCloseClick = onDismiss,
        items =
            listOf(
                ReviewImageAction(
                    text = stringResource(ResourceIds.reviewImageUploadGallery),
                    icon = DrawableIds.galleryIcon,
                ) {
                    // Both picker contracts take the same request type, limited here to images.
                    galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                },
                ReviewImageAction(
                    text = stringResource(ResourceIds.reviewImageUploadCamera),
                    icon = DrawableIds.cameraIcon,
                    onClick = ::onTakePhotoClicked,
                ),
            ),
    )
}

/**
 * Each call generates a new UUID. That UUID is both the image id and the argument to the file name
 * format, so every photo gets its own file in the upload directory.
 */
private fun createCameraUri(
    imageUuid: String,
    uploadedImagesDirectory: File,
    context: Context,
    capturedImage: Ref.ObjectRef<WriteProductReviewImage?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
) {
    val imageId = UUID.randomUUID().toString()
    // The id is the format's only argument; a format of "%s.jpg" would turn it into "<id>.jpg".
    val filename = String.format(imageUuid, *arrayOfNulls<Any>(1).also { it[0] = imageId })
    val file = File(uploadedImagesDirectory, filename)
    // The authority must match a FileProvider declared with "<package>.provider.product" whose
    // paths cover the directory; otherwise getUriForFile throws IllegalArgumentException.
    val uri = FileProvider.getUriForFile(context, "${context.packageName}.provider.product", file)
    // Stored before launch so the result callback can find it.
    capturedImage.element = WriteProductReviewImage(uri, WriteProductReviewImage.ImageType.Camera(file), id = imageId)
    cameraLauncher.launch(uri)
}
