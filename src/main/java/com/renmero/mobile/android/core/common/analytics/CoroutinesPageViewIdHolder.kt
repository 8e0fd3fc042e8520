package com.renmero.mobile.android.core.common.analytics

/**
 * The app's [PageViewIdHolder], which the component hands to the analytics manager. PageViewIdHolder names
 * no member that a caller reads, so this holds none.
 */
class CoroutinesPageViewIdHolder : PageViewIdHolder
