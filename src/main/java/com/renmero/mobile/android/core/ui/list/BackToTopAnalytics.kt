package com.renmero.mobile.android.core.ui.list

/**
 * Reports the back-to-top button of a list: its clicks and its being shown.
 */
interface BackToTopAnalytics {
    fun onBackToTopClicked()

    fun onBackToTopShown()
}
