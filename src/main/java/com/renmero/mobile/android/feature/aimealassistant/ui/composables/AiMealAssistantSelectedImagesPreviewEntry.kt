package com.renmero.mobile.android.feature.aimealassistant.ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.feature.aimealassistant.domain.model.ImageSource

/**
 * The Kotlin entry of AiMealAssistantSelectedImagesPreviewKt.AiMealAssistantSelectedImagesPreview
 * (compiled form): the picked images, each handing its index to [onImageSelected].
 */
@Composable
internal fun AiMealAssistantSelectedImagesPreview(
    images: List<ImageSource>,
    onImageSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    AiMealAssistantSelectedImagesPreviewKt.AiMealAssistantSelectedImagesPreview(
        images, onImageSelected, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}
