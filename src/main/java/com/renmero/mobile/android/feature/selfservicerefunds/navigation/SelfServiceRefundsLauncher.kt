/*
 * Builds the intent for SelfServiceRefundsActivity with web browser args in its extras, and starts
 * it from a fragment so the result returns to that fragment.
 */
package com.renmero.mobile.android.feature.selfservicerefunds.navigation

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import com.renmero.mobile.android.feature.selfservicerefunds.ui.SelfServiceRefundsActivity
import java.util.UUID

class SelfServiceRefundsLauncher {

    fun createIntent(
        context: Context,
        url: String,
        clearCookies: Boolean = false,
        sourcePageViewId: UUID? = null,
    ): Intent = Intent(context, SelfServiceRefundsActivity::class.java).apply {
        // clearCookies and sourcePageViewId default to false and null.
        putExtras(WebBrowserActivityArgs(url, clearCookies, false, sourcePageViewId).toBundle())
    }

    /**
     * Uses the defaults, so cookies are kept and no source page view id is sent.
     */
    fun startRefunds(fragment: Fragment, url: String) {
        // 160 is the request code for self service refunds
        fragment.startActivityForResult(createIntent(fragment.requireContext(), url), 160)
    }
}
