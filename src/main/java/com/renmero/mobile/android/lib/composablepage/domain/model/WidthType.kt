package com.renmero.mobile.android.lib.composablepage.domain.model

/**
 * Whether a PageLayout spans the full width or keeps a fixed width.
 */
enum class WidthType {
    FULL,
    FIXED,
}
