package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.r
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.feature.product.reviews.write.ui.RatingInputState
import com.renmero.mobile.android.feature.product.reviews.write.ui.ReviewField
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewConfig
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage

/**
 * The Kotlin entry of RatingInputWithHelperText.ratingInputWithHelperText (compiled form): the
 * rating input with its helper and error text; [onPositioned] gets its position in the form.
 */
@Composable
internal fun ReviewRatingSection(ratingState: RatingInputState, onPositioned: (Float) -> Unit, modifier: Modifier = Modifier) {
    RatingInputWithHelperText.ratingInputWithHelperText(
        ratingState, onPositioned, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0,
    )
}

/**
 * The Kotlin entry of WriteReviewInputFieldsKt.WriteReviewInputFields (compiled form): the title,
 * review and nickname fields with their errors and the attached images (add, or open one by its
 * index), each reporting its position.
 */
@Composable
internal fun WriteReviewInputFields(
    errors: Map<ReviewField, SelectionState>,
    config: WriteProductReviewConfig,
    attachedImages: List<WriteProductReviewImage>,
    maxImageCount: Int,
    imageUploadAllowance: Int,
    onFocusChanged: (ReviewField) -> Unit,
    onTextChanged: (ReviewField, String) -> Unit,
    onAddImageClicked: () -> Unit,
    onImageClicked: (Int) -> Unit,
    onTextFieldsPositioned: (Float) -> Unit,
    onTitlePositioned: (Float) -> Unit,
    onReviewPositioned: (Float) -> Unit,
    onNicknamePositioned: (Float) -> Unit,
    modifier: Modifier = Modifier,
) {
    WriteReviewInputFieldsKt.WriteReviewInputFields(
        errors, config, attachedImages, maxImageCount, imageUploadAllowance, onFocusChanged, onTextChanged,
        onAddImageClicked, onImageClicked, onTextFieldsPositioned, onTitlePositioned, onReviewPositioned,
        onNicknamePositioned, androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0, 0,
    )
}

/** The Kotlin entry of TermsAndConditionDisclaimerKt.TermsAndConditionDisclaimer (compiled form). */
@Composable
internal fun ReviewFormFooter(modifier: Modifier = Modifier) {
    TermsAndConditionDisclaimerKt.TermsAndConditionDisclaimer(androidx.compose.ui.r.of(modifier), r.of(currentComposer), 0, 0)
}
