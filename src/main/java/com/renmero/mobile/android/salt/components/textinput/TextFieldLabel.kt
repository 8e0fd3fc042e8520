@file:JvmName("TextFieldLabelKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renmero.mobile.android.salt.theme.SaltTheme

/** The label above a text field, in the label colour of its state, or the error colour when isError. */
@Composable
internal fun TextFieldLabel(
    isError: Boolean,
    label: String,
    colors: SaltTextInputColors,
    modifier: Modifier = Modifier,
) {
    Text(
        text = label,
        modifier = modifier,
        color = if (isError) SaltTheme.colors.error else colors.label,
        style = SaltTheme.typography.label,
    )
}
