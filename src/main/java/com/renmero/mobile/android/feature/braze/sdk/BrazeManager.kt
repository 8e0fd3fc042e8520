package com.renmero.mobile.android.feature.braze.sdk

import android.content.Context
import com.braze.c8
import com.braze.d6
import com.braze.support.p0
import com.braze.ui.BrazeDeeplinkHandler
import com.renmero.mobile.android.core.AppConfig
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.braze.BrazeEventSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.braze.BrazeTracker
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Calls that change SDK state are synchronized; the flags they write are volatile so
 * unsynchronized readers see current values.
 */
internal class BrazeManager(
    private val context: Context,
    private val configProvider: ConfigModel,
    private val appConfig: AppConfig,
    private val userConsent: ConsentPreferences,
    private val webServer: ServerSelector,
    private val brazeEventsListener: BrazeNotificationBuilder,
    private val deeplinkHandler: BrazeDeeplinkNavigator,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val pushTokenWorker: PushTokenFetcher,
    private val dispatchers: AppCoroutinesScope,
) : BrazeTracker {
    /**
     * Banner id of the user set on the SDK; null when signed out, disabled or unidentified.
     */
    @Volatile
    private var customerId: String? = null

    /**
     * Cleared when consent is revoked and set again only by initializeSdk.
     */
    @Volatile
    private var sdkEnabled = true

    @Volatile
    private var initialized = false

    private val brazeInstance: d6
        get() = d6.m.a0(context)

    private val apiKey: String
        get() = configProvider.brazeApiKey

    private val endpoint: String
        get() = configProvider.brazeEndpoint

    /**
     * Needs the feature flag plus a non-blank key and endpoint, all read fresh on each access.
     */
    private val isBrazeInitAllowed: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.BRAZE_INIT) &&
            apiKey.isNotBlank() &&
            endpoint.isNotBlank()

    override val isEnabled: Boolean
        get() = sdkEnabled && isBrazeInitAllowed

    private fun disableSdk() {
        initialized = false
        customerId = null

        // State is already cleared above, so isSdkReady is false whatever this callback reports;
        // on failure the fallback calls run.
        brazeInstance.z3 { result ->
            if (result.isSuccess) logMessage("SDK stopped")

            result.onFailure {
                logMessage("Logout did not complete, disabling SDK directly: $it")

                d6.m.w0(context)
                d6.m.P(context)
            }
        }
    }

    // region Public API

    override fun initialize() {
        val brazeLogLevel = if (appConfig.isDebugBuild) {
            android.util.Log.DEBUG
        } else {
            android.util.Log.ERROR
        }
        p0.q(brazeLogLevel)

        d6.m.m0(brazeEventsListener)
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(deeplinkHandler)
    }

    override fun onAppForeground() {
    }

    @Synchronized
    override fun onSignOut() {
        // There is nothing to log out before initializeSdk has run.
        if (!initialized) return

        logout()
    }

    @Synchronized
    override fun onConsentRevoked() {
        // Cleared before the initialized check so isEnabled turns false even if the SDK never
        // started.
        sdkEnabled = false
        if (!initialized) return

        disableSdk()
    }

    override fun isSdkReady(): Boolean = initialized && customerId != null && isBrazeInitAllowed

    @Synchronized
    override fun initializeSdk() {
        if (initialized || !isBrazeInitAllowed) return

        val braze = d6.m

        braze.T(context)
        // A false result is only logged; initialisation continues.
        if (!braze.M(context, buildBrazeConfiguration())) {
            logMessage("Configuration not applied, using stored config")
        }

        // Must be set before identifyUser, which returns early while initialized is false.
        initialized = true
        sdkEnabled = true

        logMessage("SDK initialised")
        identifyUser()
        listenForRetailerBannerIdUpdates()
    }

    @Synchronized
    override fun onIdentityChanged() {
        // The retailer banner id is re-sent only when a new non-null customer id was set.
        val identityChanged = identifyUser()
        if (identityChanged) {
            listenForRetailerBannerIdUpdates()
        }
    }

    @Synchronized
    override fun trackEvent(event: AnalyticsEvent) {
        if (event !is BrazeEventSource) return
        val braze = event.events ?: return

        // Every event carries source=android alongside its own properties.
        brazeInstance.c3(
            braze.name,
            com.braze.models.outgoing.d(braze.properties).n("source", "android"),
        )
    }

    // endregion

    // region Private API

    private fun logMessage(message: String) = Timber.logBreadcrumb("Braze: $message")

    private fun buildBrazeConfiguration(): com.braze.configuration.b =
        com.braze.configuration.b
            .a()
            .X(apiKey)
            .Y(endpoint)
            .a0(60)
            .Z(true)
            .b()

    @Synchronized
    fun refreshPushToken(token: String) {
        customerId?.let { setPushToken(it, token) }
    }

    private fun registerPushToken(customerId: String) {
        // The customer id captured here is rechecked in setPushToken, so a token arriving after
        // sign-out or a user switch is dropped.
        dispatchers.io.launch {
            pushTokenWorker.fetchToken().onSuccess { pushToken ->
                setPushToken(customerId, pushToken)
            }.onFailure { exception ->
                logMessage("Push token not available: $exception")
            }
        }
    }

    private fun identifyUser(): Boolean {
        if (initialized.not()) return false

        // A blank banner id counts as missing and clears the current customer.
        val newCustomerId = userConsent.bannerId.takeUnless { it.isNullOrBlank() }

        if (newCustomerId != customerId) {
            customerId = newCustomerId
            if (newCustomerId == null) {
                logMessage("User not identified, customer id is missing")
                return false
            } else {
                brazeInstance.F2(newCustomerId)
                logMessage("User is set")
                registerPushToken(newCustomerId)
                return true
            }
        }

        return false
    }

    @Synchronized
    private fun setPushToken(customerId: String, token: String) {
        if (this.customerId == customerId) {
            brazeInstance.d4(token)
        }
    }

    private fun logout() {
        // Cleared first so any pending token fetch for this customer is discarded.
        customerId = null
        brazeInstance.s4 { result ->
            if (result.isSuccess) logMessage("Push token unregistered")
            result.exceptionOrNull()?.let { logMessage("Push token not unregistered: $it") }
        }
    }

    private fun listenForRetailerBannerIdUpdates() {
        brazeInstance.Q2(
            object : com.braze.events.i<c8> {
                override fun onSuccess(user: c8) {
                    // Uses the retailer banner id of the server selected when the callback runs.
                    user.m0(RETAILER_BANNER_ID, webServer.currentServer.retailerBannerId)
                }

                override fun onError() {
                    logMessage("Current user unavailable, retailer banner id not set")
                }
            },
        )
    }

    // endregion

    private companion object {
        private const val RETAILER_BANNER_ID = "retailer_banner_id"
    }
}
