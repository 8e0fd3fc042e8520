package com.renmero.mobile.android.core.util.urilauncher

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.UriParser

/**
 * Launches links from the application context: a link is opened with a view intent, in a new task
 * since the context is not an activity.
 */
class UriLauncher(
    private val context: Context,
    private val webViewNavigator: WebViewNavigator,
    private val uriParser: UriParser,
    private val preferenceStore: PreferenceStore,
) {

    fun launch(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, uriParser(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
