/*
 * Builds two tappable rows that hand chosen meal images to the caller as ImageSource values:
 * either one camera shot or photos picked from the gallery. For a camera capture, it creates a
 * uniquely named jpg in the directory given by AiMealAssistantCacheCleaner and saves the file's
 * path in saveable state. It then passes a FileProvider uri for that file to the TakePicture
 * contract. The result callback reads the path back, clears it, and then either reports the photo
 * or deletes the file. When the manifest lists the camera permission, the permission request must
 * be granted before capture starts.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui.upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.FileProvider
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.aimealassistant.data.AiMealAssistantCacheCleaner
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.theme.SaltTheme
import java.io.File
import java.util.UUID

@Composable
internal fun AiMealAssistantImageUploadContent(
    maxImages: Int,
    onImagesSelected: (List<ImageSource>) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Held in rememberSaveable so the pending path survives recreation while the camera app is in
    // front, letting the result callback still find the file.
    var photoPath by rememberSaveable { mutableStateOf<String?>(null) }

    val cameraLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            val photoFile = photoPath?.let { File(it) }
            // Cleared before branching so a later result never reuses a stale path.
            photoPath = null
            // photoFile is null when this state launched no capture; a cancelled or failed shot
            // deletes its file so nothing is left in the cache directory.
            if (success && photoFile != null) {
                onImagesSelected(listOf(ImageSource.Camera(getFileUri(context, photoFile), photoFile)))
            } else {
                photoFile?.delete()
            }
        }

    fun launchCameraCapture() {
        // The directory may not exist yet, hence mkdirs; random UUID names keep separate captures
        // from colliding.
        val photoDir = AiMealAssistantCacheCleaner.cacheDirectory(context)
        photoDir.mkdirs()
        val file = File(photoDir, "${UUID.randomUUID()}.jpg")
        // Must be set before launch, because the result callback reads it to locate the photo.
        photoPath = file.path
        cameraLauncher.launch(getFileUri(context, file))
    }

    // The camera permission is only requested when the app's manifest declares it.
    val hasCameraPermission = remember(context) {
        // GET_PERMISSIONS fills requestedPermissions, which can be null when the manifest requests
        // nothing; comparing with true maps that null to false.
        context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_PERMISSIONS,
        ).requestedPermissions?.contains(Manifest.permission.CAMERA) == true
    }

    val permissionLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) {
                launchCameraCapture()
            } else {
                // A denied permission calls onClick instead of starting capture.
                onClick()
            }
        }

    fun onUrisPicked(uris: List<Uri>) {
        // An empty list, such as from a cancelled picker, triggers no callback.
        if (uris.isNotEmpty()) {
            onImagesSelected(uris.map { ImageSource.Gallery(it) })
        }
    }

    // maxImages of 0 or 1 selects the single picker, whose nullable uri becomes an empty or
    // one-element list; maxImages 5 lets the multiple picker return up to five uris.
    val galleryLauncher = if (maxImages <= 1) {
        rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            onUrisPicked(listOfNotNull(uri))
        }
    } else {
        rememberLauncherForActivityResult(
            ActivityResultContracts.PickMultipleVisualMedia(maxImages),
            ::onUrisPicked,
        )
    }

    Column(
        modifier = modifier.padding(SaltTheme.spacing.medium),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
        AiMealAssistantImageUploadAction(
            action = stringResource(R.string.ai_meal_assistant_upload_take_photo),
            icon = R.drawable.ic_camera,
            onClick = {
                if (hasCameraPermission) {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                } else {
                    // Without the manifest entry no request is made, and capture starts at once.
                    launchCameraCapture()
                }
            },
        )
        // Both picker modes are limited to images by the ImageOnly request.
        AiMealAssistantImageUploadAction(
            action = stringResource(R.string.ai_meal_assistant_upload_choose_photos),
            icon = R.drawable.ic_gallery,
            onClick = {
                galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
            },
        )
    }
}

@Composable
private fun AiMealAssistantImageUploadAction(
    action: String,
    icon: Int,
    onClick: () -> Unit,
) {
    SaltBox(
        onClick = onClick,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = action)
            // Decorative icon, so contentDescription is null and the row text carries the meaning.
            Icon(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
    }
}

/**
 * The authority is the package name plus a feature suffix, and it has to match a FileProvider
 * declared for this package, otherwise getUriForFile throws instead of returning a uri.
 */
private fun getFileUri(
    context: Context,
    file: File,
): Uri = FileProvider.getUriForFile(context, "${context.packageName}.provider.aimealassistant", file)
