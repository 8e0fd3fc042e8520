/*
 * Renders a range slot as a card: a title with an optional icon, then an optional description, an
 * optional alert banner and, unless the slot is booked, a confirm button. Everything shown comes
 * from the RangeSlotUI model. The only outward signal is onSlotConfirmClick with the model's
 * slotId, and isLoading affects only the button.
 */
package com.renmero.mobile.android.feature.slot.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.renmero.mobile.android.core.ui.InlineIcon
import com.renmero.mobile.android.core.ui.InlineIconText
import com.renmero.mobile.android.core.util.CharSequenceUnwrapper
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerState
import com.renmero.mobile.android.salt.components.alertbanner.SaltAlertBanner
import com.renmero.mobile.android.salt.components.box.SaltBox
import com.renmero.mobile.android.salt.components.button.ButtonSize
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
public fun RangeSlotCard(
    model: RangeSlotUI,
    modifier: Modifier = Modifier,
    isLoading: Boolean = false,
    onSlotConfirmClick: (slotId: String) -> Unit = {},
) {
    // Merging descendants makes accessibility services treat the card as one node, and the test
    // tag lets UI tests find the whole card.
    SaltBox(
        modifier = modifier
            .semantics(mergeDescendants = true) {}
            .testTag(tag = "range_slot_card_test_tag"),
    ) {
        Column {
            // The title is displayed through its toString form, while the spoken description comes
            // from the CharSequenceUnwrapper plain string, so shown and spoken text are two
            // separate conversions of the same title.
            val clearTextTitle = CharSequenceUnwrapper.toPlainString(model.title)
            InlineIconText(
                text = model.title.toString(),
                contentDescription = clearTextTitle,
                style = SaltTheme.typography.body,
                leadingIcon = model.icon?.let { InlineIcon(it) },
            )

            val description = model.description
            // An empty description skips both the text and its top spacing, so the card gains no
            // blank gap.
            if (description.isNotEmpty()) {
                Text(
                    text = description.toString(),
                    modifier = Modifier
                        .padding(top = SaltTheme.spacing.m)
                        .semantics {
                            // Prefer the unwrapped text for accessibility when available
                            contentDescription =
                                CharSequenceUnwrapper.unwrap(description).toString()
                        },
                    style = SaltTheme.typography.small,
                )
            }

            val alert = model.alert
            // A null alert omits the banner; when an alert is present it is always shown as
            // visible, with the alert's own message and type.
            if (alert != null) {
                SaltAlertBanner(
                    text = alert.message,
                    modifier = Modifier
                        .padding(top = SaltTheme.spacing.m),
                    type = alert.type,
                    state = AlertBannerState.Visible(),
                )
            }

            // The confirm button appears unless isBooked is exactly true, and pressing it reports
            // this model's slotId; isLoading is passed straight to the button.
            if (model.isBooked != true) {
                SaltButton(
                    text = model.buttonText,
                    style = ButtonStyle2.Primary,
                    size = ButtonSize.S,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = SaltTheme.spacing.m)
                        .testTag("range_slot_card_cta_test_tag"),
                    isLoading = isLoading,
                    onClick = { onSlotConfirmClick(model.slotId) },
                )
            }
        }
    }
}
