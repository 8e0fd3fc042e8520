/*
 * Shows a sheet where the reviewer writes alt text for each attached review image.
 * ReviewImageAltText keeps an editable copy of the list and hands it to ReviewImageAltTextFields,
 * which draws one thumbnail and text area per image and reports each edit back up. Each edit
 * replaces the copy with a remapped list. Back, close and the secondary button call only
 * onSaveClick, so edits are dropped on those paths. Because the local state is keyed on images, a
 * new list from the caller resets any unsaved edits.
 */
package com.renmero.mobile.android.feature.product.reviews.write.alttext.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.core.DimenIds
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.textinput.SaltTextArea
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
public fun ReviewImageAltText(
    images: List<WriteProductReviewImage>,
    onSaveClick: () -> Unit,
    onImagesChange: (List<WriteProductReviewImage>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Edits are kept locally and only handed back when the primary button is pressed
    var imagesState by remember(images) { mutableStateOf(images) }

    Column(
        modifier = modifier
            .background(SaltTheme.colors.background),
    ) {
        // Back and close both go straight to onSaveClick without onImagesChange, so leaving
        // through the title bar discards whatever is in imagesState.
        BottomSheetTitle(
            title = stringResource(ResourceIds.alt_text_sheet_title),
            onBackClick = onSaveClick,
            onCloseClick = onSaveClick,
            titleContentDescription = stringResource(ResourceIds.alt_text_sheet_description),
        )
        // weight(1F) gives this scrolling area the leftover height, which keeps the button row at
        // the bottom while a long image list scrolls.
        Column(
            modifier = Modifier
                .padding(SaltTheme.spacing.medium)
                .weight(1F)
                .verticalScroll(rememberScrollState()),
        ) {
            Text(text = stringResource(ResourceIds.alt_text_sheet_body))
            Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))

            // An entry is replaced when it equals the image the field was built with, and every
            // equal entry is replaced. For example, typing "x" into B's field turns [A, B] into
            // [A, B.copy(altText = "x")]. The new list triggers a recomposition, so the next edit
            // matches against the updated image.
            ReviewImageAltTextFields(
                images = imagesState,
                onAltTextChange = { changedImage, altText ->
                    imagesState = imagesState
                        .map { image -> if (image == changedImage) changedImage.copy(altText = altText) else image }
                },
            )
        }

        Row(
            modifier = Modifier
                .padding(SaltTheme.spacing.medium),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        ) {
            // Only closes the sheet; the edited list is not passed on.
            SaltButton(
                style = ButtonStyle2.Secondary,
                onClick = onSaveClick,
                modifier = Modifier.weight(1F),
                text = stringResource(ResourceIds.alt_text_secondary_button),
                contentDescription = stringResource(ResourceIds.alt_text_secondary_button_description),
            )
            // onImagesChange runs before onSaveClick, so the caller already holds the edited list
            // when the sheet closes.
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = {
                    onImagesChange(imagesState)
                    onSaveClick()
                },
                modifier = Modifier.weight(1F),
                text = stringResource(ResourceIds.alt_text_primary_button),
                contentDescription = stringResource(ResourceIds.alt_text_primary_button_description),
            )
        }
    }
}

/**
 * Holds no state. Each text area shows image.altText and reports (image, newText) on every change.
 * The caller must pass back an updated list, or the field keeps showing the old text.
 */
@Composable
internal fun ReviewImageAltTextFields(
    images: List<WriteProductReviewImage>,
    onAltTextChange: (WriteProductReviewImage, String) -> Unit,
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
    ) {
        // The format arguments give a 1-based position and the total. For the second of three
        // images, both descriptions receive 2 and 3.
        images.forEachIndexed { index, image ->
            val contentDescription = stringResource(ResourceIds.review_image_position_description, index + 1, images.size)
            val supportingTextContentDescription = stringResource(
                ResourceIds.alt_text_field_description,
                index + 1,
                images.size,
            )

            // The same shape is used for the background and the clip, so the square thumbnail is
            // cut to the row's rounded corners.
            Row(
                modifier = Modifier
                    .background(
                        color = SaltTheme.colors.surface,
                        shape = SaltTheme.shapes.medium,
                    )
                    .clip(SaltTheme.shapes.medium),
            ) {
                // The placeholder drawable is shown both while the image loads and when loading
                // fails.
                RemoteImage(
                    modifier = Modifier.size(60.dp),
                    url = image.uri,
                    contentDescription = contentDescription,
                    placeholder = painterResource(DrawableIds.image_placeholder),
                    error = painterResource(DrawableIds.image_placeholder),
                    contentScale = ContentScale.Crop,
                )
                // Only the end corners are rounded, so the field sits flush against the thumbnail
                // on its start side.
                SaltTextArea(
                    value = image.altText,
                    onValueChange = { newValue -> onAltTextChange(image, newValue) },
                    label = stringResource(ResourceIds.alt_text_field_label),
                    minHeight = 60.dp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics(mergeDescendants = true) {
                            // mergeDescendants makes the field a single accessibility node. That
                            // node is announced with this positional description instead of its
                            // separate children.
                            this.contentDescription = supportingTextContentDescription
                        },
                    shape = RoundedCornerShape(
                        topEnd = dimensionResource(DimenIds.alt_text_field_corner_radius),
                        bottomEnd = dimensionResource(DimenIds.alt_text_field_corner_radius),
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Default),
                )
            }
        }
    }
}
