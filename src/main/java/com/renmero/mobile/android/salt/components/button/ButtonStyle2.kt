package com.renmero.mobile.android.salt.components.button

/**
 * The style of a SaltButton; it picks the button's colors (ButtonColorsKt).
 */
public enum class ButtonStyle2 {
    Primary,
    Secondary,
    Action,
    Tertiary,
    TertiaryContrast
}
