/*
 * Routes each CustomerInformationEvent to in-app navigation, a deep link, the consent banner or an
 * external activity. handleEvent dispatches on the event type. In-app screens go through
 * NavigatorRegistry and deep links through DeepLinkLauncher. Phone, privacy policy, chat and
 * contact pages go through private helpers that read URLs or the phone number from ConfigModel or
 * from the event. The fragment is passed as a lambda and is resolved only when a branch needs it.
 * sourcePageViewId reaches only the in-app web browser, and onError is used only when dialing
 * fails.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import javax.inject.Inject
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.IntentResolver
import com.renmero.mobile.android.feature.settings.navigation.OSPPluginNavigationParams
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetNavigationParams
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import java.util.Objects
import java.util.UUID

class CustomerInformationEventHandler @Inject constructor(
    private val navigator: NavigatorRegistry,
    private val tabLauncher: DeepLinkLauncher,
    private val intentResolver: IntentResolver,
    private val consentManager: ConsentManager,
    private val appConfiguration: ConfigModel,
) {

    fun handleEvent(
        event: CustomerInformationEvent,
        getFragment: () -> Fragment,
        sourcePageViewId: UUID?,
        onError: ((String) -> Unit)?,
    ) {
        // A selected page with no type falls back to StaticPageType.Html.
        when (event) {
            is CustomerInformationEvent.CustomerInformationSelected -> navigator.navigate(
                CustomerInformationDetailsNavigationParams(
                    fromFragment = getFragment(),
                    title = event.customerInformation.title,
                    htmlContent = event.customerInformation.htmlContent,
                    contentPageId = event.customerInformation.id,
                    type = event.customerInformation.type ?: StaticPageType.Html,
                )
            )
            is CustomerInformationEvent.LaunchDeeplink -> tabLauncher.launchDeepLink(
                getFragment().requireActivity(),
                event.uri,
                event.extraParameters,
                null,
            )
            // These branches call requireActivity, which throws if the fragment is not attached
            // when the event arrives.
            CustomerInformationEvent.EmailUsEvent -> navigator.navigate(
                SendEmailBottomSheetNavigationParams(getFragment().requireActivity())
            )
            CustomerInformationEvent.OpenSourceEvent -> navigator.navigate(OSPPluginNavigationParams(getFragment()))
            CustomerInformationEvent.ConsentPreferences ->
                consentManager.showBanner(getFragment().requireActivity())
            is CustomerInformationEvent.PhoneUsEvent -> dialPhone(event, getFragment, onError)
            is CustomerInformationEvent.ContactUsEvent -> openContactUrl(event, getFragment, sourcePageViewId)
            // Chat carries no payload, so it opens the contact URL from ConfigModel through the
            // same browser path that ContactUsEvent uses.
            CustomerInformationEvent.ChatEvent -> openChat(getFragment, sourcePageViewId)
            CustomerInformationEvent.PrivacyPolicy -> openPrivacyPolicy(getFragment)
        }.let {} // Generates compile error if not all events are handled
    }

    private fun openChat(
        getFragment: () -> Fragment,
        sourcePageViewId: UUID?
    ) {
        // If no contact URL is configured, the chat event does nothing.
        appConfiguration.contactUsUrl?.let { contactUrl ->
            openWebPage(contactUrl, getFragment, sourcePageViewId)
        }
    }

    private fun openContactUrl(
        event: CustomerInformationEvent.ContactUsEvent,
        getFragment: () -> Fragment,
        sourcePageViewId: UUID?
    ) {
        // A ContactUsEvent with a null url does nothing.
        event.url?.let { contactUrl ->
            openWebPage(contactUrl, getFragment, sourcePageViewId)
        }
    }

    private fun dialPhone(
        event: CustomerInformationEvent.PhoneUsEvent,
        getFragment: () -> Fragment,
        onError: ((String) -> Unit)?,
    ) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. For
        // example, a configured number 0800 becomes tel:0800. A null number leaves phoneIntent
        // null.
        val phoneIntent = appConfiguration.phoneNumber?.let {
            val phoneNumberUri = Uri.parse("tel:$it")
            Intent(Intent.ACTION_DIAL, Objects.requireNonNull(phoneNumberUri))
        }

        // The resolver is checked before starting the intent, so a missing number and a missing
        // dialer are handled alike: both report notificationText through onError. If onError is
        // null, the tap is silently ignored.
        if (phoneIntent != null && intentResolver.hasActivityFor(phoneIntent)) {
            getFragment().startActivity(phoneIntent)
        } else {
            onError?.invoke(event.notificationText)
        }
    }

    private fun openPrivacyPolicy(getFragment: () -> Fragment) {
        // A null privacy policy URL makes this a no-op. Otherwise the URL goes to whichever app
        // handles ACTION_VIEW, not to the in-app browser.
        appConfiguration.privacyPolicyUrl?.let {
            val intent = Intent(Intent.ACTION_VIEW, Objects.requireNonNull(Uri.parse(it)))
            getFragment().startActivity(intent)
        }
    }

    /**
     * Opens the given URL in WebBrowserActivity with addressAdded true, shouldInterceptUri and
     * clearCookies false, and sourcePageViewId attached.
     */
    private fun openWebPage(
        privacyPolicyUrl: String,
        getFragment: () -> Fragment,
        sourcePageViewId: UUID?
    ) {
        with(WebBrowserActivity) {
            val activityContext = getFragment().requireActivity()
            // getFragment is invoked a second time here, so it must keep returning an attached
            // fragment.
            val title = getFragment().getString(ResourceIds.webBrowserTitle)
            val addressAdded = true
            val intent = Intent(activityContext, WebBrowserActivity::class.java)
                .putExtras(
                    WebBrowserActivityArgs(
                        url = privacyPolicyUrl,
                        title = title,
                        addressAdded = addressAdded,
                        shouldInterceptUri = false,
                        sourcePageViewId = sourcePageViewId,
                        clearCookies = false,
                    ).toBundle()
                )
            activityContext.startActivity(intent)
        }
    }
}
