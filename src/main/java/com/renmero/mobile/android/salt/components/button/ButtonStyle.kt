package com.renmero.mobile.android.salt.components.button

/** The second name under which callers name the button style (ButtonStyle2, the name the Java callers use). */
public typealias ButtonStyle = ButtonStyle2

/** Other names under which callers name the button style. */
public typealias ButtonType = ButtonStyle2
public typealias SaltButtonStyle = ButtonStyle2
public typealias ButtonVariant = ButtonStyle2
public typealias SaltButtonType = ButtonStyle2

/** The name some callers give the button size. */
public typealias SaltButtonSize = ButtonSize
