/*
 * Base NotificationManager2 that drives the Adobe Mobile SDK through MobileCore and leaves the
 * push token and tracking calls to subclasses. Every public entry point first checks isEnabled,
 * which needs the ADOBE_CAMPAIGN feature flag and a non-blank app ID read fresh from ConfigModel
 * on each call. init sets up MobileCore and registers the subclass's extensions before sending
 * customer data through onNewToken. show fetches the FCM token on the given coroutine scope and
 * hands it to setPushToken. Received, opened and dismissed messages are forwarded to the abstract
 * tracking methods.
 */
package com.renmero.mobile.android.feature.notification.adobe

import android.app.Application
import android.content.Context
import android.os.Bundle
import com.adobe.marketing.mobile.Extension
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.logBreadcrumb
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.notification.NotificationManager2
import com.renmero.mobile.android.lib.remotepush.internal.FcmTokenProvider
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.ExecutionException

/**
 * Implementation of NotificationManager2 based on the Adobe Mobile SDK.
 */
abstract class AdobeNotificationHandler(
    private val context: Context,
    private val scope: CoroutineScope,
    private val remotePushClient: FcmTokenProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val buildInfo: AppBuildInfo,
    private val customerIdProvider: ConsentPreferences,
    private val consentChecker: ConsentManager,
    private val configProvider: ConfigModel,
) : NotificationManager2 {


    /**
     * Adobe app ID, read from [ConfigModel] whenever it is accessed.
     */

    private val appId: String
        get() = configProvider.getAppId()

    /**
     * Extension classes passed to MobileCore.registerExtensions in init.
     */
    abstract val eventNames: List<Class<out Extension>>

    /**
     * Tracks notification events.
     */

    abstract fun trackReceived(message: Map<String, *>)
    abstract fun trackDisplayed(message: Bundle)
    abstract fun trackOpened(message: Bundle)

    /**
     * Receives the current push token.
     */
    abstract fun setPushToken(pushToken: String)


    override fun show() {
        if (isEnabled()) {
            scope.launch {
                try {
                    // The fetch runs inside scope.launch, so show returns before the token
                    // arrives, and only ExecutionException is caught here.
                    val token = remotePushClient.fetchToken()
                    setPushToken(token)
                } catch (e: ExecutionException) {
                    Timber.e(e, "Error getting firebase token")
                }
            }
        }
    }

    override fun onNewToken() {
        if (isEnabled()) {
            // Customer data is sent only when ConsentManager.isFirstLaunch returns true; otherwise
            // only a breadcrumb is logged.
            if (!consentChecker.isFirstLaunch()) {
                Timber.logBreadcrumb("setCustomerId skipped: consent not given.")
                return
            }

            val customerId = customerIdProvider.getBannerId()

            if (customerId != null) {
                // The map pairs the banner ID from ConsentPreferences under customerNumber with a
                // fixed pushPlatform value of gcm.
                val adobeData = HashMap<String, String>().apply {
                    put("customerNumber", customerId)
                    put("pushPlatform", "gcm")
                }

                MobileCore.c(adobeData)
            } else {
                Timber.logBreadcrumb("setCustomerId skipped: customerId is null.")
            }
        }
    }

    override fun onMessageReceived(message: Map<String, String>) {
        if (isEnabled()) {
            trackReceived(message)
        }
    }

    override fun onNotificationOpened(message: Bundle) {
        if (isEnabled()) {
            trackDisplayed(message)
        }
    }

    override fun onNotificationDismissed(message: Bundle) {
        if (isEnabled()) {
            trackOpened(message)
        }
    }

    fun isEnabled(): Boolean {
        // The blank check runs before the flag check, so a blank app ID logs a breadcrumb even
        // when the flag is off.
        val isAdobeSdkEmpty = appId.isBlank()
        if (isAdobeSdkEmpty) Timber.logBreadcrumb("Adobe SDK ID is blank.")
        return featureFlags.isEnabled(FeatureFlag.ADOBE_CAMPAIGN) && !isAdobeSdkEmpty
    }

    override fun init() {
        if (isEnabled()) {
            // The cast requires the injected Context to be the Application; any other Context
            // makes it throw ClassCastException.
            MobileCore.setApplication(context as Application)
            if (buildInfo.isDebugBuild()) {
                MobileCore.setLogLevel(LoggingMode.DEBUG)
            } else {
                MobileCore.setLogLevel(LoggingMode.ERROR)
            }

            // The completion lambda ignores its error argument and logs the app ID as read at
            // callback time.
            MobileCore.registerExtensions(eventNames) { error ->
                MobileCore.d(appId)
                Timber.logBreadcrumb("Adobe SDK initialised with app ID: $appId")
            }

            onNewToken()
        }
    }

    override fun register() {
        if (isEnabled()) {
            MobileCore.setApplication(context as Application)

            MobileCore.j(null)
        }
    }

    override fun refresh() {
        if (isEnabled()) {
            MobileCore.i()
        }
    }
}
