package com.renmero.mobile.android.core.util.urilauncher

import android.content.Context

/**
 * Opens a link in the app's own web view screen.
 */
interface WebViewNavigator {
    fun open(from: Context, uriString: String, clearCookies: Boolean)
}
