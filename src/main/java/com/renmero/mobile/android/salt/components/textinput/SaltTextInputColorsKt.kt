/*
 * Maps a text-input state plus enabled and focused flags to the colors used to draw the field. The
 * when is an expression over a sealed class, so every new state needs its own branch to compile.
 */
@file:JvmName("SaltTextInputColorsKt")

package com.renmero.mobile.android.salt.components.textinput

import androidx.compose.runtime.Composable
import com.renmero.mobile.android.salt.theme.SaltTheme

/**
 * Get the Color Palette for the current TextInput state
 */
@Composable
internal fun getSaltTextInputColors(
    state: TextInputState,
    enabled: Boolean,
    focused: Boolean,
): SaltTextInputColors {
    return when (state) {
        // Enabled draws a surface border only while enabled is true; enabled is read nowhere else.
        TextInputState.Enabled -> SaltTextInputColors(
            background = if (focused) {
                // In the Enabled, Focused and Error states the background follows focused: primary
                // when true, onSurface when false.
                SaltTheme.colors.primary
            } else {
                SaltTheme.colors.onSurface
            },
            border = SaltTheme.colors.surface.takeIf { enabled },
            label = SaltTheme.colors.surface,
            placeholder = SaltTheme.colors.outline,
            value = SaltTheme.colors.surface,
            cursor = SaltTheme.colors.onSurfaceVariant,
        )

        // Focused has no border and draws label, placeholder and value in surfaceVariant.
        TextInputState.Focused -> SaltTextInputColors(
            background = if (focused) {
                SaltTheme.colors.primary
            } else {
                SaltTheme.colors.onSurface
            },
            border = null,
            label = SaltTheme.colors.surfaceVariant,
            placeholder = SaltTheme.colors.surfaceVariant,
            value = SaltTheme.colors.surfaceVariant,
            cursor = SaltTheme.colors.onSurfaceVariant,
        )

        is TextInputState.Error -> SaltTextInputColors(
            background = if (focused) {
                // In the Error branch the message is not read; border, label and cursor take the
                // error color.
                SaltTheme.colors.primary
            } else {
                SaltTheme.colors.onSurface
            },
            border = SaltTheme.colors.error,
            label = SaltTheme.colors.error,
            placeholder = SaltTheme.colors.outline,
            value = SaltTheme.colors.surface,
            cursor = SaltTheme.colors.error,
        )

        // Disabled ignores both flags, using surfaceDisabled and no border.
        TextInputState.Disabled -> SaltTextInputColors(
            background = SaltTheme.colors.surfaceDisabled,
            border = null,
            label = SaltTheme.colors.surface,
            placeholder = SaltTheme.colors.outline,
            value = SaltTheme.colors.surface,
            cursor = SaltTheme.colors.onSurfaceVariant,
        )
    }
}
