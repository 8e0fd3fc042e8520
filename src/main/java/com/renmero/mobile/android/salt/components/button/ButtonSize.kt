package com.renmero.mobile.android.salt.components.button

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The size of a SaltButton: its minimum width and height, which is also the minimum interactive
 * component size inside it.
 */
public enum class ButtonSize(@get:JvmName("getMinSize") public val minSize: Dp) {
    S(32.dp),
    M(48.dp)
}

/**
 * The size of a SaltButton's icons: M draws them at 18 dp, any other at 12 dp (SaltButtonContent).
 */
public enum class ButtonIconSize {
    XS,
    M
}
