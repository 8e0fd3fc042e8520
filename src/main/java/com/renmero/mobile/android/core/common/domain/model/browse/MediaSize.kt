package com.renmero.mobile.android.core.common.domain.model.browse

/** The size class of an event's media; BrowseMapper builds it by name from BannerImageResolution's value. */
enum class MediaSize {
    TINY,
    SMALL,
    MEDIUM,
    LARGE,
}
