package com.renmero.mobile.android.lib.browse.analytics.event

/**
 * What a browse promotion event reports (sent by name as "eventAction"). Only the action that the
 * feature's twin, BrowseEventAction, lists is given here.
 */
enum class EventAction {
    SUB_CATEGORY_IMAGE_IMPRESSION,
}
