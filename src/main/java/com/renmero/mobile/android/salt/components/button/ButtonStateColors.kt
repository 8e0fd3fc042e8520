package com.renmero.mobile.android.salt.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color

/**
 * The colours of a button of this style in the given state: a disabled button gets the style's
 * disabled container and content colours in the enabled slots too, so containerColor and
 * contentColor always hold the colours to draw.
 */
@Composable
fun buttonColors(style: ButtonStyle2, isEnabled: Boolean): ButtonColors {
    val colors = ButtonColorsKt.getColors(style, false, androidx.compose.runtime.r.of(currentComposer), 0)
    return if (isEnabled) colors else colors.copy(
        containerColor = colors.disabledContainerColor,
        contentColor = colors.disabledContentColor,
    )
}

/**
 * Button colours from explicit values: the container stays the same in both states, and only the
 * content takes disabledContent when the button is disabled.
 */
@Composable
fun customButtonColors(isEnabled: Boolean, container: Color, content: Color, disabledContent: Color): ButtonColors =
    ButtonColors(
        containerColor = container,
        contentColor = if (isEnabled) content else disabledContent,
        disabledContainerColor = container,
        disabledContentColor = disabledContent,
    )
