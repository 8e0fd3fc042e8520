/*
 * Renders a consent row for saving a payment method: a checkbox beside text that ends in a policy
 * link. Tapping the row or the text toggles the state. The state is hoisted, so the caller owns
 * checked and must pass the new value back in, as the preview does with remembered state.
 */
package com.renmero.mobile.android.lib.instalments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics

import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.TextSpan
import com.renmero.mobile.android.core.ui.TextWithLinks
import com.renmero.mobile.android.lib.instalments.R

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SavePaymentMethod(
    checked: Boolean,
    policyUrl: String,
    onSaveCardsCheckboxChanged: (Boolean) -> Unit,
    launchUrl: (String) -> Unit,
) {
    // A single row-level toggleable with Role.Checkbox exposes one checkbox to accessibility
    // services, and onValueChange receives the inverted value; for example, checked false yields
    // true.
    Row(
        modifier = Modifier
            .toggleable(
                value = checked,
                role = Role.Checkbox,
                onValueChange = onSaveCardsCheckboxChanged,
            )
            .testTag("saved_checkbox"),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The whole row is the toggle, so the checkbox itself carries no touch target or semantics
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            // A null onCheckedChange makes the checkbox display-only, so it only mirrors checked
            // and never reports changes itself.
            Checkbox(
                checked = checked,
                onCheckedChange = null,
                modifier = Modifier.clearAndSetSemantics { },
            )
        }
        // The link span passes policyUrl to launchUrl, while onClick inverts checked itself so
        // that text taps behave like the row toggle.
        TextWithLinks(
            text = listOf(
                TextSpan.Simple(text = stringResource(R.string.save_payment_method_text)),
                TextSpan.Link(text = stringResource(R.string.save_payment_method_policy_link), link = policyUrl)
            ),
            style = SaltTheme.typography.body,
            modifier = Modifier.padding(start = SaltTheme.spacing.small),
            onLinkTextClicked = launchUrl,
            onClick = {
                onSaveCardsCheckboxChanged(!checked)
            }
        )
    }
}

@Composable
private fun SavePaymentMethodPreview() {
    // Remembered state holds checked so that toggles in the preview recompose with the new value.
    val checked = remember { mutableStateOf(false) }

    // SaltTheme supplies the typography and spacing that the row reads.
    SaltTheme {
        SavePaymentMethod(
            checked = checked.value,
            policyUrl = "policyUrl",
            onSaveCardsCheckboxChanged = { checked.value = it },
            launchUrl = { }
        )
    }
}
