@file:JvmName("SaltTextInputStylingKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.unit.dp
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * The border of a text field's input row: none while read-only; otherwise the error colour when in
 * error, the primary colour while focused (both 2 dp), else a 1 dp outline, in the input shape.
 */
@Suppress("UNUSED_PARAMETER")
internal fun saltTextInputStyling(
    modifier: Modifier,
    readOnly: Boolean,
    isError: Boolean,
    isFocused: Boolean,
    alternateStyle: Boolean,
): Modifier =
    if (readOnly) {
        modifier
    } else {
        modifier.composed {
            val color = when {
                isError -> SaltTheme.colors.error
                isFocused -> SaltTheme.colors.primary
                else -> SaltTheme.colors.outline
            }
            border(if (isError || isFocused) 2.dp else 1.dp, color, SaltTheme.shapes.input)
        }
    }
