/*
 * Dialog asking the user to authenticate, with a title, a message and two buttons of equal width.
 * The buttons hand their clicks straight to the caller's callbacks. Dismissing the dialog runs the
 * same callback as the negative button, so closing it any other way counts as declining. Any open
 * software keyboard is hidden as soon as the dialog appears.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.contactdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.dialog.SaltDialog
import com.renmero.mobile.android.salt.components.button.ButtonStyle
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The caller owns the result: this composable keeps no state and only forwards clicks to
 * onPositiveClick or onNegativeClick.
 */
@Composable
fun ContactDetailsAuthDialog(onPositiveClick: () -> Unit, onNegativeClick: () -> Unit) {
    val dialogSemanticsTag = "contact_details_auth_dialog"
    // current may be null when no keyboard controller is available, which is why the hide call
    // below uses a safe call.
    val softwareKeyboardController = LocalSoftwareKeyboardController.current

    // hide the keyboard once when the dialog enters the composition
    LaunchedEffect(Unit) {
        softwareKeyboardController?.hide()
    }

    // The dismiss request goes to onNegativeClick, so the caller gets no separate callback for
    // dismissal.
    SaltDialog(
        onDismissRequest = onNegativeClick,
    ) {
        // The test tag on the Column lets UI tests find the whole dialog content. Each button
        // carries its own tag.
        Column(
            modifier = Modifier.testTag(tag = dialogSemanticsTag),
            verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.contentGap),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(ResourceIds.contact_details_auth_dialog_title),
                style = SaltTheme.typography.title,
            )
            Text(
                text = stringResource(ResourceIds.contact_details_auth_dialog_message),
                style = SaltTheme.typography.body,
            )

            Row(
                horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.buttonSpacing),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both buttons take weight 1f, so they split the row's width equally after
                // buttonSpacing. The secondary (negative) button sits on the left.
                SaltButton(
                    style = ButtonStyle.Secondary,
                    onClick = onNegativeClick,
                    modifier = Modifier
                        .weight(weight = 1f)
                        .testTag(tag = "contact_details_auth_dialog_negative_button"),
                    text = stringResource(id = ResourceIds.contact_details_auth_dialog_negative_button),
                )

                SaltButton(
                    style = ButtonStyle.Primary,
                    onClick = onPositiveClick,
                    modifier = Modifier
                        .weight(weight = 1f)
                        .testTag(tag = "contact_details_auth_dialog_positive_button"),
                    text = stringResource(id = ResourceIds.contact_details_auth_dialog_positive_button),
                )
            }
        }
    }
}
