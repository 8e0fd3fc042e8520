/*
 * Renders a delivery summary card as one Compose column inside a SaltBox, starting with a title
 * row and address and then adding each optional section only when its value in the UI model or
 * parameters is present. Every optional section brings its own spacer, so absent sections leave no
 * gaps. Text built from string resources passes through buildBoldTags, which turns "<b>…</b>"
 * markers into bold spans. The caller keeps all state, such as the age checkbox value and error
 * flag; the card only forwards user actions through the supplied callbacks and reports visibility
 * through onDetailsClick.
 */
package com.renmero.mobile.android.lib.slot.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.ui.model.HeaderModel
import com.renmero.mobile.android.core.ui.RemoteImage
import com.renmero.mobile.android.core.ui.deliveryinfo.AgeConfirmationUiModel
import com.renmero.mobile.android.core.ui.utils.impressionFast
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper
import com.renmero.mobile.android.core.util.extensions.asTitle
import com.renmero.mobile.android.lib.slot.ui.model.DeliveryInfoUiModel
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Fixed height for the header image in DeliveryTitle; its width follows from the image's own
 * proportions.
 */
private val imageSize = 24.dp

@Composable
fun DeliveryInfoCard(
    modifier: Modifier = Modifier,
    deliveryInfo: DeliveryInfoUiModel,
    ageRestriction: CharSequence?,
    ageConfirmation: AgeConfirmationUiModel?,
    onActionClick: (Any?) -> Unit,
    onDeliveryInstructionsClick: () -> Unit,
    onAgeCheckedChange: (Boolean) -> Unit,
    onDetailsClick: () -> Unit,
) {
    SaltBox(
        modifier = modifier,

        ) {
        // Whatever impressionFast hands to onVisibilityChanged is dropped, so onDetailsClick fires
        // on every visibility callback for the "delivery_details" key, not only when the card
        // becomes visible.
        Column(
            modifier = Modifier
                .impressionFast(
                    key = "delivery_details",
                    onVisibilityChanged = { onDetailsClick() }
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            DeliveryTitle(
                title = deliveryInfo.title,
                header = deliveryInfo.image
            )
            Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))

            // The visible subtitle uses plain toString(), while screen readers get the text
            // produced by CharSequenceUnwrapper, so the two can differ.
            deliveryInfo.subtitle?.let {
                Text(
                    text = it.toString(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .semantics {
                        setAddressSemantics(deliveryInfo = deliveryInfo)
                    }.testTag("address_subtitle"),
                    style = SaltTheme.typography.subtitle,

                    )
                Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
            }
            // The address goes into the fullAddressFormat resource and then through DeliveryText,
            // so "<b>" markers in either the pattern or the address come out bold.
            DeliveryText(
                stringResource(ResourceIds.fullAddressFormat, deliveryInfo.address),
                modifier = Modifier.testTag("address_full")
            )

            // The spacer sits inside let, so no gap is added when there are no delivery
            // instructions.
            deliveryInfo.deliveryInstructions?.let {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                DeliveryText(
                    text = stringResource(ResourceIds.deliveryInstructionsFormat, it),
                    modifier = Modifier.testTag("address_info"),
                )
            }
            deliveryInfo.collectionInstructions?.let {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
                SaltAlertBanner(
                    type = AlertBannerType.Warning,
                    state = AlertBannerState.Visible(false),
                    text = it,
                    modifier = Modifier
                        .testTag("collection_instructions_banner"),
                )
            }
            // As with the subtitle, the banner shows toString() of the restriction text, while its
            // content description uses the unwrapped form.
            ageRestriction?.let {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                SaltAlertBanner(
                    type = AlertBannerType.Warning,
                    state = AlertBannerState.Visible(false),
                    text = it.toString(),
                    modifier = Modifier
                        .semantics { setAgeRestrictionSemantics(ageRestriction = it) }
                        .testTag("age_restriction_banner"),
                )
            }
            // Label, checked state and error flag come straight from the model, and taps go to
            // onAgeCheckedChange; the checkbox shows only what the caller passes back in.
            ageConfirmation?.let { confirmation ->
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
                AgeConfirmationViewKt.AgeConfirmationView(
                    confirmation.ageConfirmationLabel,
                    confirmation.ageConfirmationChecked,
                    confirmation.showError,
                    onAgeCheckedChange,
                    currentComposer, 0, 0,
                )
            }
            // The action button always calls onActionClick with null; it never passes a payload.
            deliveryInfo.actionButtonText?.let {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
                SaltButton(
                    text = it,
                    style = ButtonStyle.Secondary,
                    onClick = { onActionClick(null) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Everything in this block depends on deliveryDetails; when it is null, no drop-off,
            // entry, additional-information or details-button rows appear.
            if (deliveryInfo.deliveryDetails != null) {
                Spacer(modifier = Modifier.height(SaltTheme.spacing.medium))
                // takeIf makes an empty string count as missing, so a drop-off option of "" hides
                // the row the same way null does.
                val dropOffInformationContent = deliveryInfo.deliveryDetails.dropOffOption
                    ?.takeIf { it.isNotEmpty() }
                dropOffInformationContent?.let {
                    Text(
                        text = it
                            .let {
                                // The value is put into the resource pattern first and bold-parsed
                                // afterwards, so markers from both the pattern and the value take
                                // effect.
                                String.format(
                                    stringResource(
                                        id = ResourceIds.dropOffInformationFormat
                                    ),
                                    it
                                ).buildBoldTags()
                            }, modifier = Modifier
                            .fillMaxWidth()
                            .testTag("delivery_drop_off_information_field"),
                        style = SaltTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                }
                // Same empty-as-missing rule as the drop-off option: "" or null hides the
                // entry-instruction row.
                val entryInstructionContent = deliveryInfo.deliveryDetails.entryInstruction
                    ?.takeIf { it.isNotEmpty() }
                entryInstructionContent?.let {
                    Text(
                        text = entryInstructionContent
                            .let {
                                String.format(
                                    stringResource(
                                        id = ResourceIds.entryInstructionFormat
                                    ),
                                    it
                                ).buildBoldTags()
                            }, modifier = Modifier
                            .fillMaxWidth()
                            .testTag("delivery_entry_instruction_information_field"),
                        style = SaltTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                }
                // With a label resource, the row shows only when additionalInformation is
                // non-null, and an empty value still shows the label. Without one, the default
                // text always shows, whatever additionalInformation holds.
                val additionalInformationText: AnnotatedString? =
                    if (deliveryInfo.deliveryDetails.additionalInformationLabelRes != null) {
                        val additionalInformationContent = deliveryInfo.deliveryDetails.additionalInformation
                        additionalInformationContent?.let {
                            String.format(
                                stringResource(
                                    id = deliveryInfo.deliveryDetails.additionalInformationLabelRes
                                ),
                                additionalInformationContent
                            ).buildBoldTags()
                        }
                    } else {
                        // The default text is made bold as a whole by buildStyledText; any "<b>"
                        // markers in it are not parsed.
                        buildStyledText(stringResource(ResourceIds.additionalInformationDefault))
                    }
                additionalInformationText?.let { text ->
                    Text(
                        text = text,
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("delivery_info_additional_information_field"),
                        style = SaltTheme.typography.body,
                    )
                    Spacer(modifier = Modifier.height(SaltTheme.spacing.small))
                }
                // This button calls onDeliveryInstructionsClick, not onActionClick, and adds no
                // spacer before it because the rows above end with their own.
                deliveryInfo.deliveryDetails.deliveryDetailsButtonText?.let {
                    SaltButton(
                        text = it,
                        style = ButtonStyle.Secondary,
                        onClick = onDeliveryInstructionsClick,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * The same placeholder drawable is used while the image loads and when loading fails.
 */
@Composable
@Suppress("LongMethod")
private fun DeliveryTitle(title: String, header: HeaderModel?) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (header != null) {
            RemoteImage(
                url = header.imageUrl,
                contentDescription = header.contentDescription,
                error = painterResource(DrawableIds.imagePlaceholder),
                modifier = Modifier
                    .height(imageSize)
                    .padding(end = SaltTheme.spacing.small),
                placeholder = painterResource(DrawableIds.imagePlaceholder),
                alignment = Alignment.Center
            )
        }
        // weight(1f, fill = false) lets the title use the width left over after the image without
        // stretching past its own length, so long titles wrap inside the row.
        Text(
            text = title,
            modifier = Modifier
                .testTag("address_title")
                .weight(1f, fill = false)
                .asTitle(),
            style = SaltTheme.typography.title,
        )
    }
}

/**
 * Gives the subtitle Text a content description taken from the unwrapped subtitle rather than its
 * displayed string.
 */
private fun SemanticsPropertyReceiver.setAddressSemantics(
    deliveryInfo: DeliveryInfoUiModel,
) {
    contentDescription = CharSequenceUnwrapper.unwrap(deliveryInfo.subtitle).toString()
}

/**
 * Same approach as setAddressSemantics, applied to the age-restriction banner text.
 */
private fun SemanticsPropertyReceiver.setAgeRestrictionSemantics(
    ageRestriction: CharSequence?,
) {
    contentDescription = CharSequenceUnwrapper.unwrap(ageRestriction).toString()
}

/**
 * Body-style, full-width text with bold-tag parsing; the caller's modifier is applied first, then
 * fillMaxWidth.
 */
@Composable
@Suppress("LongMethod")
private fun DeliveryText(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text.buildBoldTags(),
        modifier = modifier
            .fillMaxWidth(),
        style = SaltTheme.typography.body,
    )
}

// Segments between "<b>" and "</b>" are rendered bold, the rest as plain text.
private fun String.buildBoldTags(): AnnotatedString {
    // Splitting on both markers gives alternating plain and bold pieces. For example, "a<b>b</b>c"
    // becomes ["a", "b", "c"], which renders as plain, bold, plain.
    val parts = split("<b>", "</b>")
    return buildAnnotatedString {
        // The first piece is always plain. For text that starts with "<b>", the split gives an
        // empty first piece, so the tagged text still falls on a bold turn.
        var isBold = false
        parts.forEach { part ->
            if (isBold) {
                val style = SpanStyle(fontWeight = FontWeight.Bold)
                withStyle(style) {
                    append(part)
                }
            } else {
                append(part)
            }
            // The style depends only on a piece's position, not on which marker came before it.
            // For example, "x</b>y" renders "y" in bold.
            isBold = !isBold
        }
    }
}

/**
 * Unlike buildBoldTags, this applies bold to the whole string and leaves any markup as literal
 * text.
 */
private fun buildStyledText(text: String): AnnotatedString {
    return buildAnnotatedString {
        val style = SpanStyle(fontWeight = FontWeight.Bold)
        withStyle(style) {
            append(text)
        }
    }
}
