/*
 * Shows a web page in a WebView as one fragment on a back stack, with a toolbar menu to copy,
 * share, open externally, refresh and step back or forward through page history. A
 * WebPagePresenter is built in onCreate and started in onResume. It calls back through the
 * WebPageContract.View methods here, such as loadUrl and showMenu. Menu actions and footer buttons
 * go through the presenter's view after checking isActive. The back and forward menu items are
 * captured when the menu is created, then refreshed from WebViewClient callbacks. onDestroyView
 * clears all view references, so later callbacks fall through their null checks and do nothing.
 */
package co.lorbemex.android.clean.presentation.webpage

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.children

import co.lorbemex.android.R
import co.lorbemex.android.app.FragmentHelper
import co.lorbemex.android.app.common.BaseFragment
import co.lorbemex.android.clean.domain.company.usecase.GetCompany
import co.lorbemex.android.clean.presentation.menu.MenuFragment
import co.lorbemex.android.common.util.LocaleUtil
import co.lorbemex.android.common.util.WebViewUtil
import co.lorbemex.android.commons.util.AccessibilityUtil
import co.lorbemex.android.data.LocalRepository
import co.lorbemex.android.extensions.registerNavigationBarMenu
import co.lorbemex.android.internal.Configuration
import co.lorbemex.android.internal.Injection
import co.lorbemex.android.libs.logger.Logger
import co.lorbemex.android.ui.button.FancyButton
import co.lorbemex.android.ui.style.UjetViewStyler

import java.util.Locale
import java.util.Objects

class WebPageFragment : BaseFragment(), WebPageContract.View {

    companion object {

        fun formatTitle(): String {
            // The pattern has no format specifiers, so the result is always the literal text and
            // the extra argument is ignored.
            return String.format(Locale.ENGLISH, "WebPageFragment", 0)
        }
    }

    private var presenter: WebPageContract.Presenter? = null
    private var webView: WebView? = null
    private var contactSupportFooter: ViewGroup? = null
    private var moreTopicsFooter: ViewGroup? = null
    /**
     * These stay null until onMenuCreated runs and again after onDestroyView; the WebViewClient
     * callbacks update icons only when both are set.
     */
    private var goBackMenuItem: MenuItem? = null
    private var goForwardMenuItem: MenuItem? = null
    private var locale: Locale? = null
    /**
     * Read from the "faq_type" argument; it decides whether the home button pops this fragment and
     * is passed to the presenter.
     */
    private var faqType = false

    override fun hasUrl(): Boolean {
        // False both when no view exists, before creation or after onDestroyView, and when the
        // WebView has not yet loaded a URL.
        return webView != null && !TextUtils.isEmpty(webView!!.url)
    }

    override fun openInBrowser() {
        val intent = Intent(Intent.ACTION_VIEW)
        // Uri.parse does not take null, so this returns early unless hasUrl() reports a loaded page.
        if (!hasUrl()) return
        intent.data = Uri.parse(webView?.url)
        startActivity(intent)
    }

    override fun share() {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        // With no loaded page, the URL and title extras are null and the chooser still opens.
        intent.putExtra(Intent.EXTRA_TEXT, webView?.url)
        intent.putExtra(Intent.EXTRA_SUBJECT, webView?.title)
        startActivity(Intent.createChooser(intent, getString(R.string.ujet_faq_menu_share_via)))
    }

    override fun reload() {
        webView?.reload()
    }

    override fun close() {
        parentFragmentManager.popBackStack()
    }

    /**
     * The result code is not used; it behaves exactly like close().
     */
    override fun close(resultCode: Int) {
        close()
    }

    override fun isPageLoaded(): Boolean = hasUrl()

    override fun hideProgress() {
    }

    override fun skip() {
    }

    override fun copyLink() {
        val context = context ?: return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("URL", webView?.url))
        Toast.makeText(context, R.string.ujet_faq_url_copied, Toast.LENGTH_LONG).show()
    }

    override fun goForward() {
        if (webView != null && webView!!.canGoForward()) {
            webView?.goForward()
        }
    }

    override fun goBack() {
        if (webView != null && webView!!.canGoBack()) {
            webView?.goBack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without an activity the method returns before the presenter is built, and every later
        // presenter call here is null-safe.
        val activity = activity ?: return

        locale = LocaleUtil.getLocale(activity)
        if (arguments != null) {
            faqType = arguments!!.getBoolean("faq_type", false)
        }

        this.presenter = WebPagePresenter(
            this,
            ujetContext,
            Objects.requireNonNull(LocalRepository.getInstance(activity, Configuration.getInstance())),
            faqType,
            Injection.provideUseCaseHandler(),
            GetCompany(Injection.provideCompanyRepository(activity))
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = activity
        if (activity != null) {
            // When the WebView is unavailable, an error is shown and no view is returned, so
            // webView stays null and every web action does nothing.
            if (WebViewUtil.isWebViewUnavailable(activity)) {
                Logger.warning("Web view is disabled")
                WebViewUtil.showWebViewError(activity)
                return null
            }

            inflater.inflate(R.layout.ujet_fragment_faq, container, false)

            // Applies the locale captured in onCreate to the activity before the layout used below
            // is inflated.
            locale?.let {
                LocaleUtil.setLocale(activity, it)
            }
        }

        val view = inflater.inflate(R.layout.ujet_fragment_faq, container, false)

        webView = view.findViewById<WebView>(R.id.web_view).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    // Rechecks the history 500 ms after a page starts; the Runnable is posted to
                    // the WebView itself.
                    postDelayed({
                        if (goBackMenuItem != null && goForwardMenuItem != null) {
                            updateNavigationIcons()
                        }
                    }, 500)
                }

                override fun onPageFinished(view: WebView, url: String) {
                    if (goBackMenuItem != null && goForwardMenuItem != null) {
                        updateNavigationIcons()
                    }
                }

                override fun onPageCommitVisible(view: WebView, url: String) {
                    if (goBackMenuItem != null && goForwardMenuItem != null) {
                        updateNavigationIcons()
                    }
                }
            }
        }

        // The lookup is typed nullable, so each button is styled and wired only if the layout
        // contains it.
        view.findViewById<FancyButton?>(R.id.ujet_contact_support_button)
            ?.run {
                UjetViewStyler.stylePrimaryButton(ujetStyle, this)
                setOnClickListener(::onContactSupportClick)
            }

        view.findViewById<FancyButton?>(R.id.ujet_more_topics_button)
            ?.run {
                UjetViewStyler.styleFlatButton(ujetStyle, this)
                UjetViewStyler.styleButtonIconColor(ujetStyle, this)
                setOnClickListener(::onMoreTopicsClick)
            }

        contactSupportFooter = view.findViewById(R.id.ujet_contact_support_footer)
        // Both footers start hidden; loadUrl later shows the contact-support footer and keeps the
        // more-topics footer hidden.
        contactSupportFooter?.visibility = View.GONE

        view.findViewById<TextView?>(R.id.still_need_help)?.run {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.stylePrimaryText(ujetStyle, this)
        }

        moreTopicsFooter = view.findViewById(R.id.ujet_more_topics_footer)
        view.findViewById<TextView?>(R.id.more_topics_text)?.run {
            UjetViewStyler.overrideTypeface(ujetStyle, this)
            UjetViewStyler.stylePrimaryText(ujetStyle, this)
        }
        moreTopicsFooter?.visibility = View.GONE

        UjetViewStyler.styleDialogBackground(ujetStyle, view)
        registerNavigationMenu()
        // Deferred with post because setupToolbarAccessibility searches the activity's toolbar,
        // not this fragment's view.
        setupAccessibilityLater(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        webView = null
        contactSupportFooter = null
        moreTopicsFooter = null
        goBackMenuItem = null
        goForwardMenuItem = null
    }

    override fun onResume() {
        super.onResume()

        val activity = activity
        // If there is no activity, the check is skipped and the presenter is still started.
        if (activity !== null && WebViewUtil.isWebViewUnavailable(activity)) {
            Logger.warning("Web view is disabled")
            WebViewUtil.showWebViewError(activity)
        } else {
            (presenter as WebPagePresenter?)?.start()
        }
    }

    private fun registerNavigationMenu() {
        registerNavigationBarMenu(
            menuResId = R.menu.ujet_menu_faq,
            menuCallback = ::onMenuCreated,
            itemSelectedCallback = ::handleMenuItemSelected,
        )
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
        moreTopicsFooter?.visibility = View.GONE
        contactSupportFooter?.visibility = View.VISIBLE
    }

    private fun onContactSupportClick(view: View) {
        (presenter as WebPagePresenter?)?.run {
            // Both footer buttons act the same way: when the view is active, a presenter whose
            // fromSplash is set closes this screen; otherwise the menu screen opens.
            if (this.view.isActive()) {
                if (fromSplash) {
                    this.view.close()
                } else {
                    this.view.showMenu(0)
                }
            }
        }
    }

    private fun onMoreTopicsClick(view: View) {
        (presenter as WebPagePresenter?)?.run {
            if (this.view.isActive()) {
                if (fromSplash) {
                    this.view.close()
                } else {
                    this.view.showMenu(0)
                }
            }
        }
    }

    private fun updateNavigationIcons() {
        webView?.canGoBack()
            ?.let { goBackMenuItem?.setEnabled(it) }
        // An enabled item gets full alpha 255; a disabled one gets 255 / 2 = 127 by integer
        // division, so it is drawn at about half opacity.
        goBackMenuItem?.icon?.alpha = if (goBackMenuItem?.isEnabled == true) 255 else 255 / 2

        webView?.canGoForward()
            ?.let { goForwardMenuItem?.setEnabled(it) }
        goForwardMenuItem?.icon?.alpha = if (goForwardMenuItem?.isEnabled == true) 255 else 255 / 2
    }

    override fun showMenu(menuId: Int) {
        val fragment = MenuFragment()
        val args = Bundle()
        // The menuId parameter is not read; the MenuFragment always receives menu_id 0 and is
        // pushed under the tag for 0.
        args.putInt("menu_id", 0)
        fragment.arguments = args

        FragmentHelper.pushFragment(this, fragment, MenuFragment.getFragmentTag(0))
    }

    private fun onMenuCreated(menu: Menu) {
        goBackMenuItem = menu.findItem(R.id.ujet_menu_item_faq_go_back)
        goForwardMenuItem = menu.findItem(R.id.ujet_menu_item_faq_go_forward)
        // Called here as well as from the page callbacks, so the icons are right for a page that
        // loaded before the menu existed.
        updateNavigationIcons()
        // The action bar title is taken from the first menu item's title, and only if the menu has
        // at least one item.
        if (menu.size() >= 1) {
            setActionBarTitle(menu.getItem(0).title.toString())
        }
    }

    private fun handleMenuItemSelected(id: Int): Boolean {
        // Returns true when the id is handled; returning false lets other handlers process the
        // item.
        when (id) {
            // Each web action is routed through the presenter's view and runs only while that view
            // is active; it is silently skipped when the presenter is null.
            R.id.ujet_menu_item_faq_copy_link -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.copyLink()
                }
            }
            R.id.ujet_menu_item_faq_share -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.share()
                }
            }
            R.id.ujet_menu_item_faq_open_with -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.openInBrowser()
                }
            }
            R.id.ujet_menu_item_faq_refresh -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.reload()
                }
            }
            R.id.ujet_menu_item_faq_go_back -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.goBack()
                }
            }
            R.id.ujet_menu_item_faq_go_forward -> (presenter as WebPagePresenter?)?.run {
                if (view.isActive()) {
                    view.goForward()
                }
            }
            // The home button pops this fragment only when faqType is set; otherwise it is left to
            // the host.
            android.R.id.home -> if (faqType) {
                parentFragmentManager.popBackStack()
            } else {
                return false
            }
            else -> return false
        }
        return true
    }

    private fun setupAccessibilityLater(view: View) {
        view.post { setupToolbarAccessibility() }
    }

    // Lets keyboard users move focus from the toolbar's first control into the web page.
    private fun setupToolbarAccessibility() {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar) ?: return
        // Takes the first ViewGroup child of the toolbar and that group's first child; first()
        // throws NoSuchElementException if either is missing.
        val navigationView = toolbar.children.filterIsInstance<ViewGroup>().first().children.first()
        AccessibilityUtil.setupKeyboardAccessibility(
            navigationView,
            onTab = {
                webView?.requestFocus()
                true
            }
        )
    }
}
