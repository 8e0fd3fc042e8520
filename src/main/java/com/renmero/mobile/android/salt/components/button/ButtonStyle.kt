package com.renmero.mobile.android.salt.components.button

/**
 * The style of a SaltButton; it picks the button's colors (ButtonColorsKt).
 */
public enum class ButtonStyle {
    Primary,
    Secondary,
    Action,
    Tertiary,
    TertiaryContrast
}

/** The second name under which callers name the button style. */
public typealias ButtonStyle2 = ButtonStyle
