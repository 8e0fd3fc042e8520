package com.renmero.mobile.android.salt.theme

/** The kind of page whose horizontal margins [SaltSpacing.pageMargins] gives. */
enum class PageMarginType {
    LIST,
    GRID,
}
