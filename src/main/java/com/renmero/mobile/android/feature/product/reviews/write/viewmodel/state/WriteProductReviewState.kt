/*
 * Immutable UI state for writing a review, combining the config with submission progress, attached
 * images, scroll target and image limits.
 */
package com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state

import java.io.File

data class WriteProductReviewState(
    val config: WriteProductReviewConfig,
    val isSubmitting: Boolean = false,
    val attachedImages: List<WriteProductReviewImage> = listOf(),
    val scrollIndex: ValidationField = ValidationField.NONE,
    val maxImageCount: Int = 0,
    val imageUploadAllowance: Int = maxImageCount,
    val tempImageDirectory: File
)
