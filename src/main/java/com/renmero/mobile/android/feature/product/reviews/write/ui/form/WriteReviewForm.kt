/*
 * Lays out a vertically scrolling review form: a rating section, the input fields, a footer and a
 * submit button. Each child section reports its vertical offset through a callback into a
 * remembered float, so the latest layout positions are kept. When `state.scrollIndex` names a
 * field other than `NONE`, an effect scrolls to that field's stored offset and then calls
 * `scrollingCompletedCallback`, so the caller can clear the request. Offsets for the title, review
 * and nickname fields are added to the start offset of the fields group.
 */
package com.renmero.mobile.android.feature.product.reviews.write.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.feature.product.reviews.write.ui.ReviewField
import com.renmero.mobile.android.feature.product.reviews.write.ui.RatingInputState
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.ValidationField
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewState
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme
import kotlin.math.roundToInt

@Composable
fun WriteReviewForm(
    state: WriteProductReviewState,
    errors: Map<ReviewField, SelectionState>,
    ratingState: RatingInputState,
    scrollingCompletedCallback: () -> Unit,
    onFocusChanged: (ReviewField) -> Unit,
    onTextChanged: (ReviewField, String) -> Unit,
    onSubmitClicked: () -> Unit,
    onAddImageClicked: () -> Unit,
    onImageClicked: (Int) -> Unit,
) {
    val scrollState = rememberScrollState()

    Column(
        modifier =
            Modifier
                .verticalScroll(scrollState)
                .padding(SaltTheme.spacing.m),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.m),
    ) {
        // Offsets are filled in only when children report their positions, so a scroll requested
        // before layout has reported them targets 0, which is the top.
        var ratingPosition by remember { mutableFloatStateOf(0f) }
        var textFieldsStartPosition by remember { mutableFloatStateOf(0f) }
        var reviewTitlePosition by remember { mutableFloatStateOf(0f) }

        var reviewPosition by remember { mutableFloatStateOf(0f) }

        var nicknamePosition by remember { mutableFloatStateOf(0f) }

        // Scroll to the field with the validation error, then report that scrolling is done.
        if (state.scrollIndex != ValidationField.NONE) {
            // Keyed on the index, so a new field restarts the scroll. The effect leaves
            // composition while the index is `NONE`, so asking again for the same field after a
            // reset launches a fresh scroll.
            LaunchedEffect(state.scrollIndex) {
                val target =
                    when (state.scrollIndex) {
                        ValidationField.RATING -> ratingPosition
                        // Adds the title's offset to the fields group's offset; for example, a
                        // group at 600 and a title at 40 scroll to 640.
                        ValidationField.TITLE -> reviewTitlePosition + textFieldsStartPosition
                        ValidationField.REVIEW -> reviewPosition + textFieldsStartPosition
                        ValidationField.NICKNAME -> nicknamePosition + textFieldsStartPosition
                        else -> 0f
                    }
                scrollState.animateScrollTo(target.roundToInt())
                // `animateScrollTo` suspends, so this runs only after the animation ends; if a key
                // change cancels the effect first, this call is skipped.
                scrollingCompletedCallback()
            }
        }

        ReviewRatingSection(
            ratingState = ratingState,
            onPositioned = { ratingPosition = it },
        )

        WriteReviewInputFields(
            errors = errors,
            config = state.config,
            attachedImages = state.attachedImages,
            maxImageCount = state.maxImageCount,
            imageUploadAllowance = state.imageUploadAllowance,
            onFocusChanged = onFocusChanged,
            onTextChanged = onTextChanged,
            onAddImageClicked = onAddImageClicked,
            onImageClicked = onImageClicked,
            onTextFieldsPositioned = { textFieldsStartPosition = it },
            onTitlePositioned = { reviewTitlePosition = it },
            onReviewPositioned = { reviewPosition = it },
            onNicknamePositioned = { nicknamePosition = it },
        )

        Spacer(modifier = Modifier.weight(1f))

        ReviewFormFooter()

        // While `state.isSubmitting` is true, the button shows its loading state; each click is
        // passed straight to `onSubmitClicked`.
        SaltButton(
            style = ButtonStyle2.Primary,
            onClick = onSubmitClicked,
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(ResourceIds.no),
            isLoading = state.isSubmitting,
        )
    }
}
