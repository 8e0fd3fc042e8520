/*
 * Renders the shared shopping-list name dialog body: a centred title, one name text field and a
 * Cancel/Apply button row, all in a width-capped column. The caller supplies every label and both
 * callbacks, and `CreateEditShoppingListState` drives the field's error text and both buttons'
 * loading indicator. The text itself lives in the caller's `TextFieldState`, so this composable
 * never reports what was typed. A single `FocusRequester` ties the focus effect at the top to the
 * text field below.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.edit

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.util.archcomponents.isAccessibilityEnabled
import com.renmero.mobile.android.core.util.archcomponents.isTouchExplorationEnabled
import com.renmero.mobile.android.core.util.extensions.mergeDescendantsIf
import com.renmero.mobile.android.salt.components.button.ButtonStyle2
import com.renmero.mobile.android.salt.components.button.SaltButton
import com.renmero.mobile.android.salt.components.textinput.SaltTextField
import com.renmero.mobile.android.salt.theme.SaltTheme

@Composable
internal fun EditCreateShoppingListContent(
    title: String,
    label: String,
    applyText: String,
    state: CreateEditShoppingListState,
    textFieldState: TextFieldState,
    onCancel: () -> Unit,
    onApply: () -> Unit,
) {
    // Request focus on input field if error appeared and opened on accessible device
    val context = LocalContext.current
    // True only when an error exists and both accessibility and touch exploration are on; any one
    // missing leaves focus alone.
    val shouldFocus = state.error != null &&
        context.isAccessibilityEnabled() && context.isTouchExplorationEnabled
    // `remember` keeps one `FocusRequester` across recompositions, so the effect below and the
    // text field's modifier share the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the boolean, so focus is requested only when `shouldFocus` flips to true. If the
    // error text changes from one message to another, `shouldFocus` stays true and focus is not
    // requested again.
    LaunchedEffect(shouldFocus) {
        if (shouldFocus) {
            focusRequester.requestFocus()
        }
    }

    // The width is capped by the Material bottom-sheet max-width dimension, so on wide screens the
    // dialog does not stretch.
    Column(
        modifier = Modifier
            .background(SaltTheme.colors.surface)
            .padding(SaltTheme.spacing.medium)
            .widthIn(max = dimensionResource(com.google.android.material.R.dimen.material_bottom_sheet_max_width)),
        verticalArrangement = Arrangement.spacedBy(SaltTheme.spacing.medium),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("EditCreateListTitle")
                .mergeDescendantsIf(),
            textAlign = TextAlign.Center,
            style = SaltTheme.typography.headline,
        )

        // The error flag and message both come from `state.error`, so a non-null error always
        // shows with its text. The Done key calls `onApply`, the same path as the Apply button.
        SaltTextField(
            state = textFieldState,
            label = label,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("EditCreateListNameInput")
                .focusRequester(focusRequester),
            isError = state.error != null,
            errorText = state.error,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            onKeyboardAction = { onApply() },
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(SaltTheme.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both buttons take the same `state.loading` flag, so their loading indicators always
            // appear and clear together.
            SaltButton(
                style = ButtonStyle2.Secondary,
                onClick = onCancel,
                modifier = Modifier
                    .weight(1f)
                    .testTag("EditCreateListCancelButton"),
                text = stringResource(R.string.cancel),
                isLoading = state.loading,
            )
            // `onApply` gets no argument; the caller reads the name from its own `TextFieldState`.
            SaltButton(
                style = ButtonStyle2.Primary,
                onClick = onApply,
                modifier = Modifier
                    .weight(1f)
                    .testTag("EditCreateListApplyButton"),
                text = applyText,
                isLoading = state.loading,
            )
        }
    }
}
