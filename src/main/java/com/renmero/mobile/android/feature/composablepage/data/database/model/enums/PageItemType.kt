package com.renmero.mobile.android.feature.composablepage.data.database.model.enums

/**
 * The kind of a stored page item. Stored by [value] (see ComposablePageConverters).
 */
internal enum class PageItemType(val value: Int) {
    COLUMN(0),
    ROW(1),
    COMPONENT(2),
}
