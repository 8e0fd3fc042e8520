/*
 * Renders the refund request bottom sheet as a stateless composable: every displayed value comes
 * from a RefundBottomSheetFlags snapshot, and each user action is handed to a
 * RefundDetailsListener instead of changing state here. The caller applies those events and
 * recomposes with a new snapshot. Only the comment text lives in a TextFieldState that the caller
 * owns and passes in. Required-field errors appear when refundModel.step matches the step a
 * dropdown belongs to, and both action buttons are disabled while pendingAction is non-null. A
 * top-level sample RefundBottomSheetFlags value is also defined at the end.
 */
package com.renmero.mobile.android.feature.refund.ui.composable

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.salt.legacy.BottomSheetTitle
import com.renmero.mobile.android.feature.refund.ui.model.RefundBottomSheetFlags
import com.renmero.mobile.android.feature.refund.domain.model.RefundCategory
import com.renmero.mobile.android.feature.refund.domain.model.RefundReason
import com.renmero.mobile.android.feature.refund.ui.model.RefundDetailsListener
import com.renmero.mobile.android.feature.refund.ui.model.RefundStep
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdown
import com.renmero.mobile.android.salt.components.dropdown.SaltDropdownOption
import com.renmero.mobile.android.salt.theme.SaltTheme

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.DrawableIds

import com.renmero.mobile.android.feature.refund.RefundDimens

/**
 * The default listener is RefundDetailsListener.ListenerHolder.NONE, so the sheet can be composed
 * without wiring callbacks. commentState has no default and must come from the caller, so the
 * typed comment outlives this function's recompositions.
 */
@Composable
fun RefundBottomSheetMainPage(
    modifier: Modifier = Modifier,
    refundModel: RefundBottomSheetFlags,
    refundDetailsListener: RefundDetailsListener = RefundDetailsListener.ListenerHolder.NONE,
    commentState: TextFieldState,
) {
    // The whole sheet scrolls vertically, so the buttons at the bottom stay reachable when the
    // content is taller than the screen. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier
            .verticalScroll(rememberScrollState())
            .background(SaltTheme.colors.background)
            .testTag("refund_bottom_sheet"),
    ) {
        // The title's close action is forwarded to onBackClicked. The title text and its
        // accessibility description come from separate string resources.
        BottomSheetTitle(
            modifier =
            Modifier
                .background(SaltTheme.colors.background)
                .padding(bottom = SaltTheme.spacing.large)
                .fillMaxWidth()
                .testTag("refund_bottom_sheet_title"),
            title = stringResource(ResourceIds.refund_request_title),
            onCloseClick = { refundDetailsListener.onBackClicked() },
            titleContentDescription = stringResource(ResourceIds.refund_request_title_description),
        )
        // animateContentSize animates height changes of this column, such as the reason dropdown
        // appearing or an error line being added or removed.
        Column(
            modifier =
            Modifier
                .then(Modifier.animateContentSize())
                .padding(SaltTheme.spacing.small),
        ) {
            // clearAndSetSemantics with an empty block removes the image and product name from the
            // accessibility tree. Screen readers still hear the product name through the content
            // descriptions of the two buttons below.
            SaltBox(
                modifier =
                Modifier
                    .clearAndSetSemantics {}
                    .fillMaxWidth()
                    .height(dimensionResource(RefundDimens.refund_product_box_height)),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // aspectRatio(1f) keeps the image square. contentDescription is null
                        // because the enclosing box's semantics are cleared anyway. The
                        // placeholder painter is passed for the case where the remote image is not
                        // shown.
                        RemoteImage(
                            modifier =
                            Modifier
                                .aspectRatio(1f)
                                .testTag("refund_bottom_sheet_product_image"),
                            url = refundModel.productImageUrl,
                            contentDescription = null,
                            placeholder = painterResource(DrawableIds.product_image_placeholder),
                        )
                        // The name is limited to one line and ellipsized, so a long name such as
                        // the sample model's is cut off instead of making the fixed-height box
                        // grow.
                        Text(
                            text = refundModel.productName,
                            modifier =
                            Modifier
                                .padding(start = SaltTheme.spacing.small)
                                .testTag("refund_bottom_sheet_product_name"),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = SaltTheme.typography.body,
                        )
                    }
                },
            )
            // Each quantity Int becomes an option labelled with its decimal string, for example 3
            // becomes "3" carrying value 3. The selected option is found by value equality, and if
            // selectedQuantity is not in the list, firstOrNull yields null and nothing is shown as
            // selected.
            val quantityOptions = refundModel.quantityOptions.map { SaltDropdownOption(it.toString(), it) }
            SaltDropdown(
                label = stringResource(ResourceIds.refund_quantity_label),
                groups = quantityOptions,
                selected =
                quantityOptions.firstOrNull { it.value == refundModel.selectedQuantity },
                onSelect = { quantity: Int -> refundDetailsListener.onQuantitySelected(quantity) },
                modifier =
                Modifier
                    .padding(top = SaltTheme.spacing.small)
                    .testTag("refund_bottom_sheet_product_quantity"),
            )
            // Categories are labelled by displayName and carry the RefundCategory itself. The
            // selected option is found by destructuring each option and comparing its value with
            // selectedCategory.
            val categoryOptions = refundModel.refundCategories.map { SaltDropdownOption(it.displayName, it) }
            SaltDropdown(
                label = stringResource(ResourceIds.refund_category_label),
                hint = stringResource(ResourceIds.refund_select_placeholder),
                groups = categoryOptions,
                selected =
                categoryOptions.firstOrNull { (_, value) -> value == refundModel.selectedCategory },
                errorText =
                if (refundModel.step == RefundStep.Category) {
                    // The required error appears only while step is RefundStep.Category. Every
                    // other step passes null, so no error is shown.
                    stringResource(ResourceIds.refund_required_error)
                } else {
                    null
                },
                onSelect = { category: RefundCategory -> refundDetailsListener.onReasonSelected(category) },
                modifier =
                Modifier
                    .padding(top = SaltTheme.spacing.small)
                    .testTag("refund_bottom_sheet_refund_category"),
            )
            // The reason dropdown is composed only when selectedReason is non-null. When it is
            // null the dropdown is absent entirely rather than disabled, and the parent's
            // animateContentSize animates its arrival.
            if (refundModel.selectedReason != null) {
                // Reason options are labelled by displayName. The current selection is matched by
                // comparing each option's name with selectedReason.
                val reasonOptions = refundModel.refundReasons.map { SaltDropdownOption(it.displayName, it) }
                SaltDropdown(
                    label = stringResource(ResourceIds.refund_reason_label),
                    hint = stringResource(ResourceIds.refund_select_placeholder),
                    groups = reasonOptions,
                    selected =
                    reasonOptions.firstOrNull { it.name == refundModel.selectedReason },
                    errorText =
                    if (refundModel.step == RefundStep.Reason) {
                        // This follows the same rule as the category dropdown: the error text is
                        // present only while step is RefundStep.Reason.
                        stringResource(ResourceIds.refund_required_error)
                    } else {
                        null
                    },
                    onSelect = { reason: RefundReason -> refundDetailsListener.onUnitSelected(reason) },
                    modifier =
                    Modifier
                        .padding(top = SaltTheme.spacing.small)
                        .testTag("refund_bottom_sheet_refund_reason"),
                    )
            }

            // The section receives the caller-owned text state together with the model's comment.
            // A null refundComment is passed as an empty string through orEmpty.
            CommentSection(
                textFieldState = commentState,
                text = refundModel.refundComment.orEmpty(),
            )

            // The secondary button's click goes to onContinueClicked. Its content description
            // formats productName into a string resource. It is disabled whenever pendingAction is
            // non-null, so taps cannot trigger further events while an action is outstanding.
            SaltButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.medium)
                    .semantics {}
                    .testTag("refund_bottom_sheet_cancel_button"),
                contentDescription = stringResource(ResourceIds.refund_cancel_button_description, refundModel.productName),
                text = stringResource(ResourceIds.refund_cancel_button),
                onClick = { refundDetailsListener.onContinueClicked() },
                isDisabled = refundModel.pendingAction != null,
                style = ButtonStyle2.Secondary,
            )
            // The primary button uses the same disable rule as the button above, keyed on
            // pendingAction. Its click is forwarded to onRetryClicked, and its content description
            // also includes productName.
            SaltButton(
                modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(top = SaltTheme.spacing.small)
                    .testTag("refund_bottom_sheet_confirm_button"),
                contentDescription = stringResource(ResourceIds.refund_confirm_button_description, refundModel.productName),
                text = stringResource(ResourceIds.refund_confirm_button),
                onClick = { refundDetailsListener.onRetryClicked() },
                isDisabled = refundModel.pendingAction != null,
                style = ButtonStyle2.Primary,
            )
        }
    }
}

/**
 * All eight arguments bind by position to RefundBottomSheetFlags' constructor parameters: seven
 * strings and one Int in third place. Reordering those parameters would silently move these values
 * into different fields.
 */
val previewRefundModel =
    RefundBottomSheetFlags(
        "Pickled Tomatoes are very healthy and tasty. The can extend your life expectancy by 10 years, but only if you buy them every day and consume at least 5 kilo per hour",
        "https://images.example/images-v3/439caf8d-c672-4596-b3c3-9d3bde5c980b/4ef8ef36-ea95-42d2-99b4-ee4872192c79/108x108.jpg",
        1,
        "Refund Quantity selected: 1",
        "Appearance is very important for the product to be sold. It should look good and be tasty, but not too much. However, it should be tasty enough to be sold. The product uses a lot of salt, which is not good for your health, but it is good for the product. The product is very healthy and tasty. The can extend your life expectancy by 10 years, but only if you buy them every day and consume at least 5 kilo per hour",
        "Reason selected: Appearance",
        "Damaged is not good for the product. It should look good and be tasty, but not too much. However, it should be tasty enough to be sold. The product uses a lot of salt, which is not good for your health, but it is good for the product. The product is very healthy and tasty. The can extend your life expectancy by 10 years, but only if you buy them every day and consume at least 5 kilo per hour",
        "Sub-reason selected: Damaged",
    )
