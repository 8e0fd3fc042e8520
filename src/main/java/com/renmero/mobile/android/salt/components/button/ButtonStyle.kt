package com.renmero.mobile.android.salt.components.button

/** The second name under which callers name the button style (ButtonStyle2, the name the Java callers use). */
public typealias ButtonStyle = ButtonStyle2
