@file:JvmName("SaltButtonComposable")

package com.renmero.mobile.android.salt.components.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The Kotlin entry of SaltButtonKt.SaltButton (compiled form), for Kotlin callers that import
 * SaltButton as a top-level function. Omitted arguments take SaltButtonKt's defaults.
 */
@Composable
fun SaltButton(
    style: ButtonStyle,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    text: String? = null,
    contentDescription: String? = null,
    size: ButtonSize = ButtonSize.M,
    iconSize: ButtonIconSize = ButtonIconSize.M,
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
) {
    SaltButtonKt.SaltButton(
        style, onClick, modifier, text, contentDescription, size, iconSize, isLoading, isDisabled,
        leadingIcon, trailingIcon, currentComposer, 0, 0, 0,
    )
}

/** A SaltButton that shows [value] as its text. */
@Composable
fun SaltTextButton(
    style: ButtonStyle,
    value: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: ButtonSize = ButtonSize.M,
) {
    SaltButton(style = style, onClick = onClick, modifier = modifier, text = value, size = size)
}
