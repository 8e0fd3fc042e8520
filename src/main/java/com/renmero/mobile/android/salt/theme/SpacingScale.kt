package com.renmero.mobile.android.salt.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp

/**
 * Only IMMENSE carries data. The other scales are singletons, so equality checks on them compare
 * by identity.
 */
@Stable
public sealed interface SpacingScale {
    public object Compact : SpacingScale

    public object Regular : SpacingScale

    public object Spacious : SpacingScale

    /**
     * [contentMargins] - used as a content margin for UI elements that are using full width when used on IMMENSE screen.
     */
    public data class IMMENSE(val contentMargins: Dp) : SpacingScale
}
