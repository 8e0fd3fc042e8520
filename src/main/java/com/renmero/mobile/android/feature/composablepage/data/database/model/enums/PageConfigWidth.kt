package com.renmero.mobile.android.feature.composablepage.data.database.model.enums

/**
 * Whether a stored page layout spans the full width or keeps a fixed width. Stored by [value] (see ComposablePageConverters).
 */
internal enum class PageConfigWidth(val value: Int) {
    FULL(0),
    FIXED(1),
}
