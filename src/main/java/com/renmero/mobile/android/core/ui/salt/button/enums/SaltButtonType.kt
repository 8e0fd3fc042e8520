package com.renmero.mobile.android.core.ui.salt.button.enums

import com.renmero.mobile.android.salt.components.button.ButtonStyle2

/**
 * The legacy button types of the design system, as the older screens pass them to SaltButton
 * (`type =`). Each draws as the [style] of the current button; the light types have no style of
 * their own and draw as their plain counterpart.
 */
public enum class SaltButtonType(public val style: ButtonStyle2) {
    Primary(ButtonStyle2.Primary),
    Secondary(ButtonStyle2.Secondary),
    PrimaryLight(ButtonStyle2.Primary),
    SecondaryLight(ButtonStyle2.Secondary),
    Action(ButtonStyle2.Action)
}
