/*
 * Shows a web page from a URL in the navigation args, optionally clearing cookies first, and sends
 * links with schemes other than http and https to other apps. The main WebView's client runs a
 * label script on each page start, page finish and navigation check. It answers HTTP auth by
 * keeping the handler and setting a Compose state that shows a login dialog, and a submit or
 * cancel uses that handler up. A page's request for a new window creates a second WebView stacked
 * in the container and kept in the webView field, which back presses and onCloseWindow remove.
 * File chooser requests go to an injected controller whose result launchers are registered during
 * onCreate.
 */
package com.renmero.mobile.android.core.ui.webbrowser

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.View
import android.view.ViewGroup
import android.webkit.HttpAuthHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.enableEdgeToEdge
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.navArgs
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.Labeled
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.ui.AppThemeContent
import com.renmero.mobile.android.core.ui.databinding.WebViewScreenBinding
import com.renmero.mobile.android.core.ui.filechooser.FileChooserController
import com.renmero.mobile.android.core.ui.utils.WindowInsetsUtilsKt
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
open class WebBrowserActivity : HiltWebBrowserActivity() {

    private val binding by lazy(LazyThreadSafetyMode.NONE) { WebViewScreenBinding.inflate(layoutInflater) }

    @Inject
    lateinit var fileChooserDelegate: FileChooserController

    @Inject
    lateinit var removeAllCookies: CookieAction

    private val args: WebBrowserActivityArgs by navArgs()

    /**
     * Holds "host : realm" while an auth prompt is pending; a non-null value makes the Compose
     * tree show the dialog, and null hides it.
     */
    private val basicAuthRealm = mutableStateOf<String?>(null)
    /**
     * The auth request waiting for an answer; it is set by BaseWebViewClient and cleared after one
     * proceed or cancel so it is never answered twice.
     */
    private var authHandler: HttpAuthHandler? = null
    /**
     * The popup WebView made by onCreateWindow, or null when none is open; this is separate from
     * binding.webView.
     */
    private var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        WindowInsetsUtilsKt.applyTopInsetsListener(binding.appBar)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
            setHomeAsUpIndicator(ResourceIds.homeAsUpIndicator)
        }

        args.title?.let { setTitle(it) }

        // registerForActivityResult must run before the activity is started, so the launchers are
        // registered here in onCreate.
        registerLaunchers()

        // If reading the argument throws, the value is false and cookies are kept.
        val clearCookies = try {
            args.clearCookies
        } catch (_: Exception) {
            false
        }
        Timber.d("Cookies: ${if (clearCookies) "clearing!" else "keeping."}")

        if (clearCookies) {
            removeAllCookies()
        }

        // Both clients and the settings are in place before loadUrl, so the first load already
        // goes through MainWebViewClient.
        binding.webView.webViewClient = MainWebViewClient()
        binding.webView.webChromeClient = WindowChromeClient()
        configureWebView(binding.webView, allowMultipleWindows = true)

        val initialUrl = initialUrl()
        Timber.d("Initial WebView URL: $initialUrl")
        binding.webView.loadUrl(initialUrl)

        setupBackHandler()
        setupBasicAuthDialog()
    }

    /**
     * The toolbar's up arrow uses the same dispatcher as the back button, so it closes a popup or
     * goes back in history before it leaves the screen.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(webView: WebView, allowMultipleWindows: Boolean) {
        webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            javaScriptCanOpenWindowsAutomatically = true // Allow JS to open windows
            allowFileAccess = true
            allowContentAccess = true
            setSupportMultipleWindows(allowMultipleWindows)
            Timber.d("Original WebView UserAgent: $userAgentString")

            // Strip the "; wv" marker from the user agent
            userAgentString = userAgentString.replace("; wv", "")
            Timber.d("Modified WebView UserAgent: $userAgentString")
        }
    }

    /**
     * Returns the URL initially loaded in the WebView; subclasses may override it.
     */
    open fun initialUrl(): String = args.url

    open fun shouldOverrideUri(uri: Uri): Boolean {
        if (!args.shouldInterceptUri) return false

        val url = uri.toString()
        if (url.startsWith("http://") || url.startsWith("https://")) return false

        if (url.startsWith("intent://")) {
            try {
                Intent.parseUri(url, Intent.URI_INTENT_SCHEME)?.let {
                    // Only allow web content to open browsable activities
                    it.addCategory(Intent.CATEGORY_BROWSABLE)
                    // With component and selector cleared, the intent is resolved only by its
                    // action, data and categories, not to one named activity.
                    it.component = null
                    it.selector = null
                    startActivity(it)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        // Any other scheme, such as tel: or mailto:, goes to whatever app handles ACTION_VIEW for
        // it.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (_: Exception) {
        }
        return true
    }

    private fun setupBasicAuthDialog() {
        // The host view is added at size 0 by 0 and shows content only while basicAuthRealm is
        // non-null, recomposing when it changes.
        ComposeView(this).apply {
            setContent {
                AppThemeContent {
                    basicAuthRealm.value?.let { realm ->
                        BasicAuthDialog(
                            realm = realm,
                            onSubmit = ::onBasicAuthSubmit,
                            onCancel = ::onBasicAuthCancel,
                        )
                    }
                }
            }
        }.also { binding.root.addView(it, 0, 0) }
    }

    /**
     * Cancelling also sends a back press, which may close a popup, go back in history or leave the
     * screen.
     */
    private fun onBasicAuthCancel() {
        Timber.d("Basic Auth: Cancel...")
        basicAuthRealm.value = null
        authHandler?.cancel()
        authHandler = null
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onBasicAuthSubmit(login: String, password: String) {
        Timber.d("Basic Auth: Submit...")
        basicAuthRealm.value = null
        authHandler?.proceed(login, password)
        authHandler = null
    }

    /**
     * Results from both launchers are passed to fileChooserDelegate, which receives the launchers
     * through setLaunchers.
     */
    private fun registerLaunchers() {
        val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            fileChooserDelegate.onActivityResult(result)
        }
        val requestPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            fileChooserDelegate.onPermissionResult(granted)
        }
        fileChooserDelegate.setLaunchers(startForResult, requestPermission)
    }

    private fun setupBackHandler() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                // Order of handling: a popup with history goes back; a popup without history is
                // removed; otherwise the main view goes back if it can. If none applies, the
                // callback turns itself off, dispatches again so the next handler or the default
                // finish runs, and then turns back on for later presses.
                override fun handleOnBackPressed() {
                    if (webView?.visibility == View.VISIBLE && webView?.canGoBack() == true) {
                        webView?.goBack()
                        return
                    }

                    if (webView?.visibility == View.VISIBLE && webView?.canGoBack() == false) {
                        webView?.visibility = View.INVISIBLE
                        webView?.let { binding.container.removeView(it) }
                        webView = null
                        return
                    }

                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                        return
                    }

                    this.isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                    this.isEnabled = true
                }
            },
        )
    }

    /**
     * Every label injection targets binding.webView, whatever view the callback reports.
     */
    inner class MainWebViewClient : BaseWebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            injectLabelScript()
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            injectLabelScript()
        }

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            Timber.d("Detected Loading URL (New API): ${request?.url}")
            injectLabelScript()
            // True only when shouldOverrideUri handled the URL; a null request or null URL leaves
            // loading to the WebView.
            return request?.url?.let { shouldOverrideUri(it) } == true
        }
    }

    inner class WindowChromeClient : WebChromeClient() {

        override fun onCreateWindow(
            view: WebView?,
            dialog: Boolean,
            userGesture: Boolean,
            resultMsg: Message?,
        ): Boolean {
            Timber.d("Opening Popup...")
            // If the message holds no WebViewTransport, no popup is created.
            val transport = resultMsg?.obj as? WebView.WebViewTransport
            if (transport != null) {
                val webViewPopup = WebView(this@WebBrowserActivity)

                webViewPopup.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )

                // Added after the main view, so it comes later in the container's child order.
                binding.container.addView(webViewPopup)

                webViewPopup.webViewClient = object : WebViewClient() {
                    override fun shouldOverrideUrlLoading(
                        view: WebView,
                        request: WebResourceRequest,
                    ): Boolean {
                        return request.url?.let { this@WebBrowserActivity.shouldOverrideUri(it) } == true
                    }
                }
                // A page's window.close() clears the popup the same way a back press with no popup
                // history does.
                webViewPopup.webChromeClient = object : WebChromeClient() /* <-- to handle closing the pop-up */ {
                    override fun onCloseWindow(window: WebView?) {
                        Timber.d("Closing Popup...")
                        webView?.visibility = View.INVISIBLE
                        webView?.let { binding.container.removeView(it) }
                        webView = null
                    }
                }
                this@WebBrowserActivity.configureWebView(webViewPopup, allowMultipleWindows = false)
                // Only one popup is tracked, and a new one replaces the reference.
                webView = webViewPopup
                // Passing the new view through the transport and sending the message makes the
                // WebView load the new window's content into it.
                transport.webView = webView
                resultMsg.sendToTarget()
            }
            return true
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // Returning true tells the WebView that the controller will answer filePathCallback
            // later.
            fileChooserDelegate.showFileChooser(filePathCallback!!, fileChooserParams!!)
            return true
        }
    }

    abstract inner class BaseWebViewClient : WebViewClient() {

        override fun onReceivedHttpAuthRequest(
            view: WebView?,
            handler: HttpAuthHandler?,
            host: String?,
            realm: String?,
        ) {
            // A null handler throws here, before any state changes.
            handler!!
            Timber.d("Basic Auth: Setup...")
            authHandler = handler
            // For example, host "example.com" and realm "Admin" give "example.com : Admin", and
            // the dialog shows this text.
            basicAuthRealm.value = "$host : $realm"
        }
    }

    /**
     * Runs only when the application implements Labeled and its label is non-null; the label is
     * evaluated as JavaScript with no result callback.
     */
    private fun injectLabelScript() =
        (application as? Labeled)?.label?.let { binding.webView.evaluateJavascript("javascript: $it", null) }

    companion object
}
