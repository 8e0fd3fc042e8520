package com.renmero.mobile.android.feature.composablepage.data.database.model.enums

/**
 * The screen size a stored page config is laid out for. Stored by [value] (see ComposablePageConverters).
 */
internal enum class PageConfigSize(val value: Int) {
    MOBILE(0),
    TABLET(1),
}
