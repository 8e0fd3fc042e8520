@file:JvmName("TextInputAdditionalErrorKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The line below a text field's input row: the error message in the state's label colour while the
 * state is Error, else the supporting text (if any) in the secondary text colour.
 */
@Composable
internal fun textInputAdditionalError(state: TextInputState, supportingText: String?, colors: SaltTextInputColors) {
    val text = (state as? TextInputState.Error)?.message ?: supportingText ?: return
    Text(
        text = text,
        modifier = Modifier.padding(horizontal = SaltTheme.spacing.contentPadding),
        color = if (state is TextInputState.Error) colors.label else SaltTheme.colors.secondaryText,
        style = SaltTheme.typography.caption,
    )
}
