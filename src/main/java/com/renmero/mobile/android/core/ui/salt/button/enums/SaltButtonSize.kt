package com.renmero.mobile.android.core.ui.salt.button.enums

/** The legacy name of the button sizes, as the older views pass them to SaltButtonView. */
public typealias SaltButtonSize = com.renmero.mobile.android.salt.components.button.ButtonSize
