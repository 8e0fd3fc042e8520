/*
 * Wraps the Braze SDK behind BrazeTracker. initialize installs the logging, notification and
 * deep-link hooks. initializeSdk configures and starts the SDK only when the BRAZE_INIT flag is on
 * and the configured key and endpoint are not blank. After start, identifyUser binds the SDK user
 * to the consent-stored banner id, fetches a push token for it off the main thread, and sets the
 * retailer banner attribute. initialized, sdkEnabled and customerId are volatile shared state that
 * isEnabled and isInitialized read without locking. Consent revocation and dismissal tear this
 * state down again.
 */
package com.renmero.mobile.android.feature.braze.sdk

import android.content.Context
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.s4
import com.braze.support.BrazeLogger
import com.braze.z3
import com.braze.ui.BrazeDeeplinkHandler
import com.renmero.mobile.android.core.AppConfig
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.braze.BrazeEventSource
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.onFailure
import com.renmero.mobile.android.core.util.archcomponents.result.onSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.lib.braze.BrazeTracker
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker.PushTokenFetcher
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.launch
import timber.log.Timber

internal class BrazeManager @javax.inject.Inject constructor(
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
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
     * Id the SDK user was last changed to. Null means no user is bound, and it also blocks push
     * token writes.
     */
    @Volatile
    private var customerId: String? = null

    /**
     * Cleared when consent is revoked and set back to true by initializeSdk. isEnabled also
     * requires isBrazeInitAllowed.
     */
    @Volatile
    private var sdkEnabled = true

    @Volatile
    private var initialized = false

    private val brazeInstance: Braze
        get() = Braze.getInstance(context)

    private val apiKey: String
        get() = configProvider.brazeApiKey

    private val endpoint: String
        get() = configProvider.brazeEndpoint

    /**
     * Re-evaluated on every read, so turning the flag off or blanking the key or endpoint makes
     * isInitialized false even after the SDK has started.
     */
    private val isBrazeInitAllowed: Boolean
        get() = featureFlags.isEnabled(FeatureFlag.BRAZE_INIT) &&
            apiKey.isNotBlank() &&
            endpoint.isNotBlank()

    val isEnabled: Boolean
        get() = sdkEnabled && isBrazeInitAllowed

    /**
     * Resets local state before the asynchronous callback runs. If the callback reports failure,
     * stored Braze data is wiped and the SDK is disabled directly.
     */
    private fun disableSdk() {
        initialized = false
        customerId = null

        brazeInstance.z3 { result ->
            if (result.isSuccess) logMessage("SDK stopped")

            result.onFailure {
                logMessage("Logout did not complete, disabling SDK directly: $it")

                Braze.wipeData(context)
                Braze.disableSdk(context)
            }
        }
    }

    // region Public API

    override fun initialize() {
        // Debug builds log at DEBUG; all other builds log only at ERROR and above.
        val brazeLogLevel = if (appConfig.isDebugBuild) {
            android.util.Log.DEBUG
        } else {
            android.util.Log.ERROR
        }
        BrazeLogger.logLevel = brazeLogLevel

        // These hooks are installed without starting the SDK, which initializeSdk does separately.
        Braze.customBrazeNotificationFactory = brazeEventsListener
        BrazeDeeplinkHandler.setBrazeDeeplinkHandler(deeplinkHandler)
    }

    override fun onDisplayed() {
    }

    override fun requestPermission() = Unit

    @Synchronized
    override fun onDismissed() {
        if (!initialized) return

        logout()
    }

    @Synchronized
    override fun onConsentRevoked() {
        // Set before the initialized check, so revoked consent is remembered even if the SDK never
        // started.
        sdkEnabled = false
        if (!initialized) return

        disableSdk()
    }

    override fun isInitialized(): Boolean = initialized && customerId != null && isBrazeInitAllowed

    @Synchronized
    override fun initializeSdk() {
        // Repeated calls do nothing once the SDK is started, and nothing happens while the flag or
        // config forbids it.
        if (initialized || !isBrazeInitAllowed) return

        val braze = Braze

        braze.enableSdk(context)
        if (!braze.configure(context, buildBrazeConfiguration())) {
            logMessage("Configuration not applied, using stored config")
        }

        // Must be set before identifyUser, which returns false while initialized is false.
        initialized = true
        sdkEnabled = true

        logMessage("SDK initialised")
        identifyUser()
        listenForRetailerBannerIdUpdates()
    }

    @Synchronized
    override fun onOpened() {
        // Returns true only on a switch to a new non-null id. For example, after logout has
        // cleared customerId, reopening with the same banner id counts as a change and calls
        // changeUser again.
        val identityChanged = identifyUser()
        if (identityChanged) {
            listenForRetailerBannerIdUpdates()
        }
    }

    @Synchronized
    override fun track(event: AnalyticsEvent) {
        if (event !is BrazeEventSource) return
        // Events without a payload in events2 are ignored; the rest are logged with an extra
        // source property set to android.
        val braze = event.events2 ?: return

        brazeInstance.logCustomEvent(
            braze.name,
            com.braze.models.outgoing.BrazeProperties(braze.properties).addProperty("source", "android"),
        )
    }

    // endregion

    // region Private API

    private fun logMessage(message: String) = Timber.logBreadcrumb("Braze: $message")

    private fun buildBrazeConfiguration(): com.braze.configuration.BrazeConfig =
        com.braze.configuration.BrazeConfig
            .Builder()
            .setApiKey(apiKey)
            .setCustomEndpoint(endpoint)
            .setSessionTimeout(60)
            .setHandlePushDeepLinksAutomatically(true)
            .build()

    @Synchronized
    fun refreshPushToken(token: String) {
        // Dropped when no user is identified.
        customerId?.let { setPushToken(it, token) }
    }

    private fun registerPushToken(customerId: String) {
        // The customer id is captured at launch, so setPushToken can reject a token that arrives
        // after the user has switched.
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

        // A blank id is treated like a missing one.
        val newCustomerId = userConsent.bannerId.takeUnless { it.isNullOrBlank() }

        // An unchanged id returns false without calling changeUser or fetching a token again.
        if (newCustomerId != customerId) {
            customerId = newCustomerId
            if (newCustomerId == null) {
                logMessage("User not identified, customer id is missing")
                return false
            } else {
                brazeInstance.changeUser(newCustomerId)
                logMessage("User is set")
                registerPushToken(newCustomerId)
                return true
            }
        }

        return false
    }

    @Synchronized
    private fun setPushToken(customerId: String, token: String) {
        // Example: a fetch starts for user A, the user then changes to B, and the token arrives
        // for A. Since A differs from B, the token is discarded.
        if (this.customerId == customerId) {
            brazeInstance.registeredPushToken = token
        }
    }

    override fun logout() {
        // Cleared before the callback, so the next identifyUser treats the current banner id as
        // new.
        customerId = null
        brazeInstance.s4 { result ->
            if (result.isSuccess) logMessage("Push token unregistered")
            result.exceptionOrNull()?.let { logMessage("Push token not unregistered: $it") }
        }
    }

    private fun listenForRetailerBannerIdUpdates() {
        brazeInstance.getCurrentUser(
            object : com.braze.events.IValueCallback<BrazeUser> {
                override fun onSuccess(user: BrazeUser) {
                    // The value comes from whichever server ServerSelector reports at the moment
                    // the user is returned.
                    user.setCustomUserAttribute(RETAILER_BANNER_ID, webServer.getCurrentServer().retailerBannerIdKey)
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
