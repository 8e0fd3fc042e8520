/*
 * Opens a URL by starting LoginActivity with WebBrowserActivityArgs as its extras, passing on the
 * caller's cookie-clearing choice.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.content.Context
import android.content.Intent
import com.renmero.mobile.android.core.util.urilauncher.WebViewNavigator
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import dagger.Reusable
import javax.inject.Inject

@Reusable
class WebViewNavigatorImpl @Inject constructor() : WebViewNavigator {

    override fun open(from: Context, uriString: String, clearCookies: Boolean) {
        val intent = Intent(from, LoginActivity::class.java)
        intent.putExtras(
            WebBrowserActivityArgs(
                uriString,
                clearCookies,
                false,
                null
            ).toBundle()
        )
        // NEW_TASK lets a non-Activity context, such as the application context, start the
        // activity.
        intent.flags += Intent.FLAG_ACTIVITY_NEW_TASK
        from.startActivity(intent)
    }
}
