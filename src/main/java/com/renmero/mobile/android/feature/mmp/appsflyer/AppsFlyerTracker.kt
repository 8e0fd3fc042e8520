/*
 * Drives the AppsFlyer SDK as an MmpSession and turns its deep link results into app URIs. init
 * must run first: it registers the domain, initialises the SDK, subscribes to results and sets
 * deepLinkFlow to true. start launches the SDK on the main scope, then keeps the customer user id
 * in step with login state. SDK callbacks and stop share the mutable hasStarted and pendingUri.
 * Deferred links wait in pendingUri until stop dispatches them or hasStarted is set, while direct
 * links go out at once.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import android.content.Context
import android.content.res.Resources
import android.net.Uri
import com.appsflyer.AppsFlyerLib
import com.appsflyer.attribution.AppsFlyerRequestListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.deeplink.DeepLinkResult.Status.ERROR
import com.appsflyer.deeplink.DeepLinkResult.Status.FOUND
import com.appsflyer.deeplink.DeepLinkResult.Status.NOT_FOUND
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring.DeepLinkReporter
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.mmp.DeepLinkHandler
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber

class AppsFlyerTracker @javax.inject.Inject constructor(
    private val resources: Resources,
    private val buildConfig: AppBuildInfo,
    @dagger.hilt.android.qualifiers.ApplicationContext private val context: Context,
    private val deepLinkNavigator: DeepLinkHandler,
    private val remoteConfig: ConfigModel,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val userUseCase: ObserveUserLoggedInState,
    private val userConsent: ConsentPreferences,
    private val scopeProvider: AppCoroutinesScope,
    private val appConfig: DeepLinkBuilder,
    private val preferenceStore: AppPreferences,
    private val performanceMonitor: DeepLinkReporter,
) : MmpSession {

    private val appsFlyer = AppsFlyerLib.getInstance()
    private var hasStarted = false
    private var pendingUri: Uri? = null

    private val stateFlow = MutableStateFlow(false)
    val deepLinkFlow: StateFlow<Boolean> = stateFlow.asStateFlow()

    override fun start() {
        scopeProvider.main.launch {
            startSdk()
            syncCustomerId()
        }
    }

    override fun getDeepLink(): Uri? = pendingUri

    /**
     * A pending deferred URI is dispatched here. When none is pending, hasStarted is set so that a
     * later deferred result is dispatched as soon as it arrives.
     */
    override fun stop() {
        pendingUri?.let { deepLinkNavigator.onDeepLink(it) } ?: run {
            hasStarted = true
        }
    }

    /**
     * A URI with a null host gives false, since null == true fails.
     */
    override fun canHandle(uri: Uri) = uri.host?.contains(appConfig.host, ignoreCase = true) == true

    override fun release() {
        pendingUri = null
    }

    override fun init() {
        // A host ending in .onelink.me, in any case, is left alone. Any other host is registered
        // as a custom OneLink domain.
        appConfig.host.takeUnless { it.endsWith(ONELINK_DOMAIN_SUFFIX, true) }?.let {
            appsFlyer.setOneLinkCustomDomain(it)
        }
        appsFlyer.init(resolveDevKey(), null, context)
        appsFlyer.subscribeForDeepLink(::processDeepLinkResult)
        // Set only after the deep link subscription is in place, so anything waiting on
        // deepLinkFlow runs after results can be received.
        stateFlow.value = true
        enableDebugLogIfNeeded()
    }

    private fun enableDebugLogIfNeeded() {
        if (!buildConfig.isReleaseBuild) appsFlyer.setDebugLog(true)
    }

    /**
     * The remote key is used only when the feature flag is on and the key is not blank. With the
     * flag off, takeIf gives null, which counts as blank, so the resource key is used.
     */
    private fun resolveDevKey(): String =
        remoteConfig.appsFlyerDevKey
            .takeIf { isRemoteConfigEnabled() }
            .takeUnless(String?::isNullOrBlank)
            ?: resources.getString(ResourceIds.appsflyer_dev_key)

    private fun processDeepLinkResult(result: DeepLinkResult) {
        with(result) {
            val deepLinkValue = deepLink?.deepLinkValue.orEmpty()
            val originalLink: String? = deepLink?.clickEvent?.optString(DEEPLINK_VALUE_KEY)

            Timber.tag("Deeplinking").d("AppsFlyer deeplink result: $deepLink")

            // Results are handled only when the click event has no link value or when that link is
            // on the app's own host. Any other result is ignored without being reported.
            if (originalLink.isNullOrEmpty() || appConfig.isOwnHost(originalLink)) {
                performanceMonitor.reportDeepLink(this, originalLink)
                // ERROR returns after reporting, so nothing is dispatched. NOT_FOUND, and FOUND
                // with an empty value, both build the URI from an empty string.
                val uri = when (status) {
                    NOT_FOUND -> appConfig.buildUri("")
                    ERROR -> return
                    else -> if (deepLinkValue.isEmpty() && status == FOUND) appConfig.buildUri("")
                    else appConfig.buildUri(deepLinkValue)
                }
                // A deferred URI is kept so that getDeepLink and stop can still reach it. A direct
                // URI is dispatched without being stored.
                if (deepLink?.isDeferred == true) {
                    pendingUri = uri
                    if (hasStarted) deepLinkNavigator.onDeepLink(uri)
                } else {
                    deepLinkNavigator.onDeepLink(uri)
                }
            }
        }
    }

    private fun isRemoteConfigEnabled() = featureFlags.isEnabled(FeatureFlag.APPSFLYER_REMOTE_CONFIG)

    /**
     * collect suspends for as long as the login flow runs, so nothing placed after this call in
     * start would run. LOADING keeps whatever id was set before.
     */
    private suspend fun syncCustomerId(): Unit = userUseCase().collect { authState ->
        when (authState) {
            AuthState.LOADING -> { // Do nothing.
            }
            AuthState.AUTHORISED -> {
                appsFlyer.setCustomerUserId(userConsent.bannerId)
            }
            AuthState.UNAUTHORISED -> {
                appsFlyer.setCustomerUserId(null)
            }
        }
    }

    /**
     * Suspends until the SDK calls back. onError cancels the continuation, which cancels the
     * launching coroutine, so syncCustomerId is never reached after a failed start.
     */
    private suspend fun startSdk() = suspendCancellableCoroutine { continuation ->
        performanceMonitor.reportStart(isRemoteConfigEnabled())
        // The resolve event is reported only while the stored flag is false. Setting the flag
        // means later starts skip it.
        if (!preferenceStore.isDebugMode) {
            performanceMonitor.reportResolveEvent()
            preferenceStore.setDebugMode(true)
        }
        appsFlyer.start(context, resolveDevKey(), object : AppsFlyerRequestListener {

            override fun onSuccess() {
                Timber.d("AppsFlyer launch sent successfully")
                performanceMonitor.reportStartDefault()
                // If the coroutine was cancelled before this resume lands, LaunchCancelledHandler
                // logs why.
                continuation.resume(Unit, LaunchCancelledHandler)
            }

            override fun onError(errorCode: Int, errorDesc: String) {
                Timber.d("AppsFlyer launch failed with error code: $errorCode, error description: $errorDesc")
                performanceMonitor.reportSdkError(errorCode, errorDesc)
                continuation.cancel()
            }
        })
    }

    private companion object {
        const val DEEPLINK_VALUE_KEY = "link"
        const val ONELINK_DOMAIN_SUFFIX = ".onelink.me"
    }
}
