package com.renmero.mobile.android.core.grid.model

/** Which corners of a grid cell are rounded, as the corner-styling pass assigns them within a section. */
enum class CornerStyle {
    None,
    LeftRounded,
    RightRounded,
    TopRounded,
    BottomRounded,
    AllRounded,
}
