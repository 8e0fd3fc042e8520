/*
 * Hosts the in-app IVR call dialog. setupContent only warns and shows an error when WebView is
 * unavailable, and onCreate shows the dialog fragment tagged with its class name.
 */
package co.lorbemex.android.app.call.inappivr.incall

import android.os.Bundle
import co.lorbemex.android.clean.presentation.UjetBaseActivity
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.libs.logger.Logger

class UjetInAppIvrActivity : UjetBaseActivity() {
    override fun setupContent() {
        if (WebViewUtil.isWebViewUnavailable(applicationContext)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(applicationContext)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tag check stops a recreated activity, whose fragment manager restores the existing
        // dialog, from showing a second one.
        if (supportFragmentManager.findFragmentByTag(InAppIvrCallDialogFragment::class.java.simpleName) == null) {
            InAppIvrCallDialogFragment().show(supportFragmentManager, InAppIvrCallDialogFragment::class.java.simpleName)
        }
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
