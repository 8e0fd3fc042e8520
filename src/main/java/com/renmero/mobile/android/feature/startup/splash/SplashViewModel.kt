/*
 * Drives the splash screen: it waits for startup sync when needed, then runs a one-time startup
 * sequence and publishes the screen's progress as SplashState values through state. The init block
 * reads the stored startup flag. If sync already happened, it goes straight to runStartup.
 * Otherwise it feeds each AppState from StartupInitController into AppStateCollector, which emits
 * either an error state or ReadyState followed by runStartup. runStartup fills the lateinit di
 * container, checks for a required update, registers consent callbacks once, and starts a job that
 * waits for consent before emitting DeeplinkState. The consent callbacks each relaunch a per-SDK
 * job that acts when config sync reports changes.
 */
package com.renmero.mobile.android.feature.startup.splash

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.startup.init.AppState
import com.renmero.mobile.android.feature.startup.init.AppState.AppStateStatus
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import com.renmero.mobile.android.feature.startup.prefstore.StartupPrefStore
import com.renmero.mobile.android.feature.startup.splash.performancemonitoring.SplashPerformanceReporter
import com.renmero.mobile.android.lib.appupdates.AppUpdateAction
import com.renmero.mobile.android.lib.common.startup.init.Initializer
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class SplashViewModel @Inject constructor(
    private val appInitListener: Initializer,
    private val diFactory: SplashDependencies,
    private val appDataLoader: StartupInitController,
    private val appSyncPrefStore: StartupPrefStore,
    private val encryptedPreferenceStore: AuthPreferences,
    private val splashMetricsHelper: SplashPerformanceReporter,
    private val appCoroutinesScope: AppCoroutinesScope,
) : ViewModel() {

    /**
     * Starts as LoadingState, and retrySync resets it to that value. It is written from the init
     * coroutine, the collector, the sync job and retrySync, so the latest write wins.
     */
    private val mutableState = MutableStateFlow<SplashState>(SplashState.LoadingState)
    val state = mutableState.asStateFlow()

    /**
     * Assigned only in runStartup. Any access before that throws, which is why trackNotification
     * checks isInitialized first.
     */
    private lateinit var di: SplashPostSyncDIContainer

    /**
     * Holds the last non-null deep link; a later null result from getDeepLink does not clear it.
     */
    private var pendingUri: Uri? = null
    /**
     * Each job field keeps the running job so the matching start method can cancel it before
     * launching a replacement, leaving at most one live job per kind.
     */
    private var syncJob: Job? = null
    private var roktJob: Job? = null
    private var brazeJob: Job? = null
    private var facebookJob: Job? = null

    /**
     * These flags survive repeated runStartup calls. Consent callbacks are registered once and
     * mmpService.start runs once, even if the collector reports a synced state more than once.
     */
    private var syncRequested = false
    private var sdkStarted = false

    init {
        viewModelScope.launch {
            splashMetricsHelper.reportEncryptedPrefInitWaitingStarted()
            splashMetricsHelper.reportEncryptedPrefInitWaitingFinished()

            // A true value skips waiting on the status flow entirely.
            val initiallySynced = appSyncPrefStore.loadStartupState() as Boolean
            splashMetricsHelper.reportInitiallySynced(initiallySynced)
            if (!initiallySynced) {
                Timber.i("${this::class.simpleName}: Loading started")

                // collect suspends this coroutine for as long as the status flow keeps emitting.
                // Every AppState, including later ones caused by retrySync, goes through the same
                // collector.
                appDataLoader.getStatus()
                    .collect(
                        AppStateCollector(this),
                    )
            } else {
                Timber.i("${this::class.simpleName}: No need to wait for sync.")
                mutableState.emit(SplashState.ReadyState)
                runStartup()
            }
        }
    }

    private suspend fun runStartup() {
        // Runs again on every call, so di may be replaced. The sync job and consent handlers
        // capture the container in use when they started.
        this@SplashViewModel.di = diFactory.getDependencies()

        appInitListener.initialize()

        val isUpdateAvailable = checkAppUpdate()
        // When an update is required, the screen stays on UpdateRequiredState, and neither consent
        // setup nor the deep link step runs.
        if (isUpdateAvailable) return
        if (!syncRequested) {
            setupConsent()
            syncRequested = true
        }
        startSyncJob()
    }

    private fun checkAppUpdate(): Boolean {
        // Only an AppUpdateAction.UpdateAction result changes state; any other result lets startup
        // continue.
        val updateStatus = di.updateChecker.getAppUpdate()
        Timber.i("${SplashViewModel::class.simpleName}: Update Status: $updateStatus ")
        if (updateStatus is AppUpdateAction.UpdateAction) {
            mutableState.value = SplashState.UpdateRequiredState(updateStatus)
            return true
        }
        return false
    }
    private fun loadDeepLink() {
        val uri = di.mmpService.getDeepLink()
        if (uri != null) pendingUri = uri
    }

    private fun startSyncJob() {
        val container = di
        // Cancelling first means a second runStartup does not leave two jobs racing to emit
        // DeeplinkState.
        syncJob?.cancel()
        syncJob = viewModelScope.launch {
            // Wait for the first consent state before continuing
            container.userConsent.consentStateFlow.first()

            if (!sdkStarted) {
                container.mmpService.start()
                sdkStarted = true
            }

            loadDeepLink()
            // Emitted after loadDeepLink, so the state carries the link that loadDeepLink just
            // read, or the one kept from an earlier run.
            mutableState.emit(SplashState.DeeplinkState(pendingUri))
        }
    }

    fun retrySync(error: SplashState.SyncErrorState) {
        Timber.i("${SplashViewModel::class.simpleName}: Retrying sync")
        splashMetricsHelper.reportRetrySync(error.step.name)
        // Set synchronously so the screen leaves the error state before the controller call below
        // triggers new AppState values.
        mutableState.value = SplashState.LoadingState
        // Each failed step maps to one controller call: CONFIG_SYNC calls reset, FF_SYNC calls
        // skip and TOKEN_SYNC calls start.
        when (error.step) {
            SplashState.SyncErrorState.SyncStep.CONFIG_SYNC -> appDataLoader.reset()
            SplashState.SyncErrorState.SyncStep.FF_SYNC -> appDataLoader.skip()
            SplashState.SyncErrorState.SyncStep.TOKEN_SYNC -> appDataLoader.start()
        }
    }

    fun trackNotification(extras: Bundle?, commsMessageId: String?) {
        // Notifications that arrive before runStartup has assigned di are dropped, not queued.
        if (!::di.isInitialized) {
            Timber.w("DI not initialized yet, skipping notification tracking")
            return
        }
        commsMessageId?.let { di.pushNotificationEventReporter.trackCustomEvent(it) }
        // The extras are forwarded only when they contain a string under the "_dId" key; a null
        // bundle or a missing key skips the call.
        if (extras != null && extras.getString("_dId") != null) {
            di.adobeNotification.onNotificationOpened(extras)
        }
    }

    private fun initBrazeSdk(container: SplashPostSyncDIContainer, brazeConsentGiven: Boolean) {
        // With the BRAZE_INIT flag off, no job starts and any earlier brazeJob keeps running.
        if (!container.isFeatureEnabled.isEnabled(FeatureFlag.BRAZE_INIT)) {
            return
        }

        brazeJob?.cancel()
        // Launched on appCoroutinesScope.default rather than viewModelScope. Unlike the facebook
        // and rokt jobs, it is not tied to viewModelScope.
        brazeJob = appCoroutinesScope.default.launch {
            // The consent value is captured when the job launches. A later consent callback
            // cancels this job and starts one with the new value. buffer(1) lets one pending
            // change queue while the collect body runs.
            container.configSyncStateUseCase()
                .filter { it.hasChanges() }
                .buffer(1)
                .collect {
                    if (brazeConsentGiven) container.brazeService.initializeSdk()
                    else container.brazeService.onConsentRevoked()
                }
        }
    }

    private fun initFacebookSdk(container: SplashPostSyncDIContainer, facebookConsentGiven: Boolean) {
        facebookJob?.cancel()
        // Unlike the braze and rokt jobs, this one has no feature-flag gate. It always replaces
        // the previous facebookJob.
        facebookJob = viewModelScope.launch {
            container.configSyncStateUseCase()
                .filter { it.hasChanges() }
                .buffer(1)
                .collect {
                    container.facebookLogger.setTrackingEnabled(facebookConsentGiven)
                }
        }
    }

    private fun initRoktSdk(container: SplashPostSyncDIContainer, roktConsentGiven: Boolean) {
        // With ROKT_INIT off, the visibility call is never made, whatever the consent value is.
        if (!container.isFeatureEnabled.isEnabled(FeatureFlag.ROKT_INIT)) {
            return
        }

        roktJob?.cancel()
        roktJob = viewModelScope.launch {
            container.configSyncStateUseCase()
                .filter { it.hasChanges() }
                .buffer(1)
                .collect {
                    container.roktService.onVisibilityChanged(roktConsentGiven)
                }
        }
    }

    private suspend fun setupConsent() {
        // The same container is captured by every callback below, so a later di reassignment does
        // not redirect them.
        val container = di
        val consent = container.userConsent
        // Each registration forwards the callback's boolean arguments to one handler below. Those
        // handlers log, then either call the SDK at once or relaunch a config-sync job.
        consent.setOnDismissed { onFacebookConsentUpdate(container, it) }
        consent.setOnConsentChanged { analyticsConsent, crashlyticsConsent ->
            onFirebaseConsentUpdate(container, analyticsConsent, crashlyticsConsent)
        }
        consent.setOnError { onPerformanceSdkConsentUpdate(container, it) }
        consent.setOnAccept { onAdobeSdkConsentUpdate(container, it) }
        consent.setOnSettingsChanged { onRoktConsentUpdate(container, it) }
        consent.setOnBannerShown { onBrazeConsentUpdate(container, it) }
        consent.setConsentCallback { adStorage, adPersonalization, adUserData, analyticsConsent ->
            onFirebaseGoogleConsentUpdate(container, adStorage, adPersonalization, adUserData, analyticsConsent)
        }

        // When consent is enabled, the stored consent is rebuilt from config. When it is disabled,
        // consent is reset and analytics collection is switched on directly.
        if (consent.isEnabled) {
            consent.saveConsent(container.config.getUserConsentConfig())
        } else {
            consent.resetConsent()
            container.firebaseAnalytics.setAnalyticsCollectionEnabled(true)
        }
    }

    private fun onFacebookConsentUpdate(container: SplashPostSyncDIContainer, facebookConsentGiven: Boolean) {
        Timber.tag("UserConsent").v("setFacebookConsentUpdate callback: facebookConsentGiven=$facebookConsentGiven")
        initFacebookSdk(container, facebookConsentGiven)
    }

    private fun onFirebaseConsentUpdate(
        container: SplashPostSyncDIContainer,
        analyticsConsent: Boolean,
        crashlyticsConsent: Boolean,
    ) {
        Timber.tag("UserConsent")
            .v("setFirebaseConsentUpdate callback: analyticsConsent=$analyticsConsent, crashlyticsConsent=$crashlyticsConsent")
        container.firebaseAnalytics.setAnalyticsCollectionEnabled(analyticsConsent)
        // The identifier is set only when crash consent is refused. The remoteSession enabled flag
        // depends only on isLoggedIn, not on either consent value.
        if (!crashlyticsConsent) container.remoteSession.setIdentifier("opted-out-of-analytics")
        container.remoteSession.setEnabled(encryptedPreferenceStore.isLoggedIn())
    }

    private fun onPerformanceSdkConsentUpdate(container: SplashPostSyncDIContainer, performanceSdkConsent: Boolean) {
        Timber.tag("UserConsent")
            .v("setPerformanceSdkConsentUpdate callback: performanceSdkConsent=$performanceSdkConsent")
        // As in onFirebaseConsentUpdate, the enabled flag comes from the login state.
        container.remoteSession.setEnabled(encryptedPreferenceStore.isLoggedIn())
    }

    private fun onAdobeSdkConsentUpdate(container: SplashPostSyncDIContainer, adobeConsentGiven: Boolean) {
        Timber.tag("UserConsent")
            .v("setAdobeSdkConsentUpdate callback: adobeConsentGiven=$adobeConsentGiven")
        // Nothing is called when consent is false, so an earlier init is not reversed here.
        if (adobeConsentGiven) container.adobeNotification.init()
    }

    private fun onRoktConsentUpdate(container: SplashPostSyncDIContainer, roktConsentGiven: Boolean) {
        Timber.tag("UserConsent")
            .v("setRoktConsentUpdate callback: roktConsentGiven=$roktConsentGiven")
        initRoktSdk(container, roktConsentGiven)
    }

    private fun onBrazeConsentUpdate(container: SplashPostSyncDIContainer, brazeConsentGiven: Boolean) {
        Timber.tag("UserConsent")
            .v("setBrazeConsentUpdate callback: brazeConsentGiven=$brazeConsentGiven")
        initBrazeSdk(container, brazeConsentGiven)
    }

    private fun onFirebaseGoogleConsentUpdate(
        container: SplashPostSyncDIContainer,
        adStorage: Boolean,
        adPersonalization: Boolean,
        adUserData: Boolean,
        analyticsStorage: Boolean,
    ) {
        Timber.tag("UserConsent")
            .v("setFirebaseGoogleConsentUpdate callback: adStorage=$adStorage, adPersonalization=$adPersonalization, adUserData=$adUserData, analyticsStorage=$analyticsStorage")
        // All four flags are passed in the callback's order: ad storage, ad personalization, ad
        // user data, then analytics storage.
        container.firebaseAnalytics.setConsent(adStorage, adPersonalization, adUserData, analyticsStorage)
    }

    /**
     * Bridges the status flow into this ViewModel. scope is used only to name the log tag.
     */
    private inner class AppStateCollector(private val scope: CoroutineScope) : FlowCollector<AppState> {
        override suspend fun emit(value: AppState) {
            handleAppState(value)
        }

        private suspend fun handleAppState(appState: AppState) {
            Timber.i("${scope::class.simpleName}: appState: $appState")
            // Failure checks run in order: token, then feature flags, then configs. For example,
            // if both token and configs are FAILED, only TOKEN_SYNC is emitted. If none has
            // failed, nothing is emitted and the current state stays.
            if (!appState.isSynced()) {
                when {
                    appState.tokenStatus() == AppStateStatus.FAILED -> {
                        Timber.i("${scope::class.simpleName}: Token registration has failed")
                        mutableState.emit(
                            SplashState.SyncErrorState(
                                step = SplashState.SyncErrorState.SyncStep.TOKEN_SYNC,
                            ),
                        )
                    }

                    appState.featureFlagsStatus() == AppStateStatus.FAILED -> {
                        Timber.i("${scope::class.simpleName}: Feature Flag sync has failed")
                        mutableState.emit(
                            SplashState.SyncErrorState(
                                step = SplashState.SyncErrorState.SyncStep.FF_SYNC,
                            ),
                        )
                    }

                    appState.configsStatus() == AppStateStatus.FAILED -> {
                        Timber.i("${scope::class.simpleName}: Configs sync has failed")
                        mutableState.emit(
                            SplashState.SyncErrorState(
                                step = SplashState.SyncErrorState.SyncStep.CONFIG_SYNC,
                            ),
                        )
                    }
                }
            } else {
                // ReadyState is emitted before runStartup. An update check or consent wait inside
                // runStartup can then replace it.
                mutableState.emit(SplashState.ReadyState)
                runStartup()
                Timber.i("${scope::class.simpleName}: Sync Completed")
            }
        }
    }
}
