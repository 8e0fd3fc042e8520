package com.renmero.mobile.android.feature.home.ui

/**
 * Keys of the home screen's sections in its lazy list; the global navigation bar finds its own
 * section by this key to tell whether the list is scrolled.
 */
enum class HomeSection {
    HOME_GLOBAL_NAVIGATION_BAR,
}
