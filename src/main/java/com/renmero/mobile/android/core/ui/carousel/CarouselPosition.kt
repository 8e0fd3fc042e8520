/*
 * Holds a mutable carousel index, which starts at zero by default.
 */
package com.renmero.mobile.android.core.ui.carousel

class CarouselPosition(
    var index: Int = 0,
)
