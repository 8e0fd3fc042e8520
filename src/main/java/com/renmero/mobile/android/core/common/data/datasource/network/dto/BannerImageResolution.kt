package com.renmero.mobile.android.core.common.data.datasource.network.dto

/**
 * The asset size of a media item. BrowseMapper gives each a fixed banner size and reads [value] as
 * a MediaSize name, so the values are the constant names.
 */
enum class BannerImageResolution(val value: String) {
    TINY("TINY"),
    SMALL("SMALL"),
    MEDIUM("MEDIUM"),
    LARGE("LARGE"),
}
