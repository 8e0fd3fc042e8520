/*
 * Records the web form page's load outcome in the shared WebFormState and recovers when the
 * renderer is lost. A finished page sets success and then has the fragment inject its post-message
 * script. Any reported resource error sets error.
 */
package co.lorbemex.android.app.chat

import android.view.ViewGroup
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import co.lorbemex.android.libs.logger.Logger

class WebFormWebViewClient(
    private val fragment: ChatFragment
) : WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        WebFormState.currentState = WebFormState.SUCCESS
        fragment.injectPostMessageScript(view)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        WebFormState.currentState = WebFormState.ERROR
    }

    override fun onRenderProcessGone(view: WebView?, detail: RenderProcessGoneDetail?): Boolean {
        Logger.debug("Web form: web content rendering process killed")
        // The WebView is detached from its parent and destroyed, since it cannot be used again
        // once its renderer is gone.
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
            view.destroy()
        }
        // Returning true marks the renderer loss as handled so the app process keeps running
        return true
    }
}
