/*
 * Hosts the Android application object: Hilt injects its fields, then onCreate plants logging,
 * sets up Braze, Lokalise and the theme, starts the startup controller and watches its progress to
 * unregister Salesforce push. The app-wide dependency holder stays null until initialize copies it
 * from diFactory and runs initDependencies, which launches the long-lived coroutines for auth
 * events, config, basket, consent and propositions and registers the process lifecycle observer.
 * Methods that need the holder before then log an error and return. It also answers auth,
 * consent-label, UJET, image-loader and WorkManager requests, and resets idle sessions on user
 * interaction.
 */
package com.renmero.mobile.android

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import co.lorbemex.android.UjetPayloadType
import co.lorbemex.android.UjetRequestListener
import co.lorbemex.android.UjetTokenCallback
import coil3.ImageLoader
import coil3.SingletonImageLoader
import com.google.android.gms.maps.MapsInitializer
import com.lokalise.sdk.Lokalise
import com.renmero.mobile.android.core.R as CoreR
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.DefaultEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.Labeled
import com.renmero.mobile.android.core.common.activity.ActivityReadyListener
import com.renmero.mobile.android.core.common.datamodel.preference.Trend
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isdarkmodefeatureenabled.IsDarkModeFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.theme.DarkModeController
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.core.util.ContextConfigurer
import com.renmero.mobile.android.core.util.LocaleUpdater.applyLocale
import com.renmero.mobile.android.core.util.archcomponents.ContextUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.logError
import com.renmero.mobile.android.core.util.logging.TimberRemoteLogTree
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource
import com.renmero.mobile.android.feature.ccai.ujet.UjetRequestForwarder
import com.renmero.mobile.android.feature.ccai.ujet.UjetRequestHandler
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.startup.init.StartupInitController
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.auth.AuthManager
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.auth.domain.model.AuthEvent
import com.renmero.mobile.android.lib.braze.BrazeTracker
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.common.startup.init.Initializer
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.cutoff.CutoffCallback
import com.renmero.mobile.android.lib.salesforce.api.SalesforcePushApi
import com.renmero.mobile.android.lib.userconsent.ConsentEvent
import com.renmero.mobile.android.lib.userconsent.ConsentInitializer
import dagger.Lazy
import dagger.hilt.EntryPoints
import dagger.hilt.android.HiltAndroidApp
import io.embrace.android.embracesdk.internal.instrumentation.bytecode.ApplicationInitTimeBytecodeEntrypoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.UUID
import javax.inject.Inject

@HiltAndroidApp
class ShoppingApplication :
    BaseShoppingApplication(),
    AuthManager,
    SingletonImageLoader.Factory,
    Labeled,
    ActivityReadyListener,
    Initializer,
    UjetRequestListener,
    LoginDataSource,
    Configuration.Provider {

    /**
     * Null until initialize assigns it, so every method reaching it goes through a null check or a
     * safe call and does nothing beforehand.
     */
    private var diComponent: AppDependencies? = null

    @Inject
    lateinit var appDataLoader: StartupInitController

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var isDarkModeFeatureEnabled: IsDarkModeFeatureEnabledUseCase

    @Inject
    lateinit var diFactory: HasAppDependencies

    @Inject
    lateinit var themeManager: DarkModeController

    @Inject
    lateinit var productionTree: TimberRemoteLogTree

    @Inject
    lateinit var remoteSession: ContextConfigurer

    @Inject
    lateinit var userConsentInitializer: ConsentInitializer

    @Inject
    lateinit var appLaunchMetricsHelper: PerformanceTracer

    @Inject
    lateinit var salesforceSDK: Lazy<SalesforcePushApi>

    @Inject
    lateinit var appCoroutinesScope: AppCoroutinesScope

    @Inject
    lateinit var cutoffAnalyticsObserver: CutoffCallback

    @Inject
    lateinit var getThemeMode: ObserveAppearanceSettingsUseCase

    @Inject
    lateinit var brazeService: BrazeTracker

    /**
     * Zero means no interaction has been recorded yet, and onReady then only stores the time
     * without checking for a timeout; initDependencies seeds it with the init time.
     */
    private var lastInteractionTime: Long = 0

    /**
     * Kept so initDarkMode, which runs from both onCreate and initialize, can cancel the earlier
     * collector and leave only one theme collector running.
     */
    private var themeJob: Job? = null
    /**
     * Held so a repeat of launchLokaliseJob cancels the previous config collector instead of
     * stacking a second one.
     */
    private var lokaliseJob: Job? = null

    /**
     * Forwards UJET callbacks to whatever handler addUjetListener last set; initCcaiSupport sets
     * it only when the CCAI chat flag is on.
     */
    private val ujetHandler = UjetRequestForwarder()

    /**
     * Uses the worker factory from a Hilt entry point, so workers created by WorkManager are built
     * through the dependency graph.
     */
    override val workManagerConfiguration: Configuration =
        Configuration.Builder()
            .setWorkerFactory(
                EntryPoints.get(this, HiltWorkerFactoryEntryPoint::class.java).getWorkerFactory(),
            )
            .build()

    /**
     * The steps before appDataLoader.start do not touch diComponent, which is still null at this
     * point; the Embrace start and end calls bracket the whole sequence to measure application
     * init time.
     */
    override fun onCreate() {
        ApplicationInitTimeBytecodeEntrypoint.applicationInitStart()
        super.onCreate()
        // Runs before initLogging, so any logging inside attachContext happens before the remote
        // tree is planted.
        remoteSession.attachContext(this)
        initLogging()
        brazeService.initialize()
        initLokalise()
        initDarkMode()
        appDataLoader.start()
        observeSalesforceConfig()
        Timber.i("${ShoppingApplication::class.simpleName}: onCreate")
        ApplicationInitTimeBytecodeEntrypoint.applicationInitEnd()
    }

    /**
     * Replaces any previously set handler; only one UJET handler is active at a time.
     */
    fun addUjetListener(listener: UjetRequestHandler) {
        ujetHandler.implementation = listener
    }

    override fun onRequestPushToken(): String? = ujetHandler.onRequestPushToken()

    override fun onSignPayloadRequest(payload: Map<String, Any>, type: UjetPayloadType, callback: UjetTokenCallback) {
        ujetHandler.onSignPayloadRequest(payload, type, callback)
    }

    /**
     * Stops the startup loader before enabling session state; if the dependency holder is not set
     * yet, only the stop takes effect.
     */
    override suspend fun login() {
        appDataLoader.stop()
        diComponent?.sessionState?.setEnabled(true)
    }

    override fun refreshSession() {
        appDataLoader.retry()
    }

    override fun clearSession() {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: logout called before DI initialization")
            return
        }
        (diComponent.componentProvider.get() as AuthSession).clearSession()
    }

    /**
     * Returns the consent string from the dependency holder, or null when it is called before
     * initialize.
     */
    override fun getLabel(): String? {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: getUserConsentString called before DI initialization")
            return null
        }
        return diComponent.userConsentStatus.consentStringValue
    }

    /**
     * Resets the user session when the gap since the last recorded interaction reaches the
     * configured timeout. For example, with a timeout of 600000, last at 1000 and now at 601000,
     * the difference equals the timeout, so the session is reset and the time becomes 601000. A
     * shorter gap only updates the stored time.
     */
    override fun onReady() {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: onUserInteraction called before DI initialization")
            return
        }

        val currentInteractionTime = System.currentTimeMillis()
        lastInteractionTime.takeIf { it != 0L }?.also {
            // The configured timeout is in seconds.
            if (currentInteractionTime - it >= diComponent.configModel.sessionTimeoutMillis) {
                diComponent.userPreferences.resetSession()
                lastInteractionTime = currentInteractionTime
                // Returns early because the stored time has already been updated above.
                return
            }
        }
        lastInteractionTime = currentInteractionTime
    }

    fun initLokalise() {
        // Called from onCreate with empty project values; checkLokaliseBundleUpdate later calls
        // init again with the configured project id and token.
        Lokalise.init(this, "", "")
    }

    /**
     * Unlike the two launch jobs below, this keeps collecting and checks for a Lokalise bundle
     * update on every config emission that has changes; it runs only when the Lokalise flag is
     * enabled at call time.
     */
    fun launchLokaliseJob() = diComponent?.run {
        if (featureFlagChecker.isEnabled(FeatureFlag.LOKALISE_SDK)) {
            lokaliseJob?.cancel()
            lokaliseJob = coroutineScope.launch {
                configUseCase.invoke()
                    .filter { it.hasChanges() }
                    .collect {
                        checkLokaliseBundleUpdate()
                    }
            }
        }
    }

    /**
     * The filter and take(1) run mmpTracker.init once, on the first config change that has
     * changes, after which the coroutine ends.
     */
    fun launchConfigInitJob() = diComponent?.run {
        coroutineScope.launch {
            (configUseCase.invoke().filter { it.hasChanges() }).take(1)
                .collect {
                    mmpTracker.init()
                }
        }
    }

    /**
     * Same one-shot pattern as launchConfigInitJob, but it initialises the notification manager.
     */
    fun launchConfigCollectJob() = diComponent?.run {
        coroutineScope.launch {
            (configUseCase.invoke().filter { it.hasChanges() }).take(1)
                .collect {
                    notificationManager.init()
                }
        }
    }

    /**
     * Waits for the first startup progress item that either has changes or is Unchanged, then
     * unregisters Salesforce push once; the Lazy wrapper means the SDK is only obtained at that
     * moment.
     */
    fun observeSalesforceConfig() {
        appCoroutinesScope.io.launch {
            ((appDataLoader.progress as Flow<ConfigChange>).filter { it.hasChanges() || it is ConfigChange.Unchanged }).take(1)
                .collect {
                    salesforceSDK.get().unregister()
                }
        }
    }

    fun initLogging() {
        Timber.plant(productionTree)
    }

    /**
     * On tablets with the dark-mode feature enabled, the theme follows the appearance-settings
     * flow on the main dispatcher; in every other case it is fixed to Day and any earlier
     * collector stays cancelled.
     */
    fun initDarkMode() {
        val isTablet = resources.getBoolean(CoreR.bool.isTablet)
        val isDarkModeEnabled = isDarkModeFeatureEnabled.invoke()

        themeJob?.cancel()

        if (isTablet && isDarkModeEnabled) {
            themeJob = appCoroutinesScope.main.launch {
                getThemeMode().collect {
                    themeManager.setThemeMode(it)
                }
            }
        } else {
            themeManager.setThemeMode(ThemeMode.Day)
        }
    }

    /**
     * Stores the new push status and tracks it in analytics only when a consent string is present;
     * without one, only the preference is updated.
     */
    fun performPushNotificationsConsentChanged(trend: Trend) {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: performPushNotificationsConsentChanged called before DI initialization")
            return
        }
        diComponent.appPreferences.setPreferredMethod(trend)
        diComponent.userConsentSession.consentString?.let {
            diComponent.analyticsSession.trackPushNotificationState(trend, it)
        }
    }

    /**
     * Compares the stored push status with the current channel permission status. A stored Flat
     * status is overwritten silently; any other stored status that is not the same instance as the
     * new one is stored and tracked through performPushNotificationsConsentChanged.
     */
    fun checkIfNotificationsConsentChanged() {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: checkIfNotificationsConsentChanged called before DI initialization")
            return
        }
        val context: Context = applicationContext
        val currentPushConsentStatus = diComponent.appPreferences.checkoutStep

        val newAuthorizationStatus = ContextUtils.notificationPermissionStatus(
            context,
            context.getString(CoreR.string.notification_channel_id_startup),
        )
        if (currentPushConsentStatus is Trend.Flat) {
            diComponent.appPreferences.setPreferredMethod(newAuthorizationStatus)
        } else {
            if (currentPushConsentStatus !== newAuthorizationStatus) {
                performPushNotificationsConsentChanged(newAuthorizationStatus)
            }
        }
    }

    /**
     * Does nothing while diComponent is null. Auth events are observed first, and the locale is
     * applied before the remaining jobs start; lastInteractionTime is seeded here so the first
     * onReady can check for a timeout.
     */
    fun initDependencies() = diComponent?.run {
        launchAuthStateJob()

        applyLocale(resources, localeProvider)
        ensureDependencies()

        lastInteractionTime = System.currentTimeMillis()
        appLaunchMetricsHelper.start()

        registerLifecycleObserver()
        launchLokaliseJob()
        launchConfigCollectJob()
        initCcaiSupport()
        launchConfigInitJob()

        // Submits the push token after the config-driven notification manager job has been
        // launched, though that job may not have finished yet.
        remotePushHandler.submitToken()

        launchBasketEventsJob()
        launchBasketUiJob()
        launchBasketStartupJob()
        launchQuickAddJob()
        launchPropositionsJob()
        launchConsentExperimentJob()
        initUserConsent()

        MapsInitializer.initialize(applicationContext)

        // Invokes the injected cutoff callback once, as the last step of dependency setup.
        cutoffAnalyticsObserver()
    }

    // Only checks that the dependencies exist; has no further effect.
    fun ensureDependencies() = diComponent?.run { }

    fun initUserConsent() {
        userConsentInitializer.initialize(this)
    }

    /**
     * Registers the UJET manager and asks the CCAI manager about support only when the CCAI
     * support-chat flag is enabled.
     */
    fun initCcaiSupport() = diComponent?.run {
        if (featureFlagChecker.isEnabled(FeatureFlag.GOOGLE_CCAI_SUPPORT_CHAT)) {
            addUjetListener(ujetManager)
            ccaiManager.isSupported(this@ShoppingApplication)
        }
    }

    /**
     * Starts MainActivity in a fresh task, clearing the existing back stack, then shows the
     * expired-session toast through the main dispatcher of the dependency holder.
     */
    override fun navigateHomeAndShowExpiredSessionToast() {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: navigateHomeAndShowExpiredSessionToast called before DI initialization")
            return
        }
        Intent(this, MainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .apply { startActivity(this) }

        diComponent.coroutineScope.launch(diComponent.coroutineHelper.main) {
            Toast.makeText(this@ShoppingApplication, getString(CoreR.string.error_session_expired), Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Each call adds a new observer to the process lifecycle; ON_START and ON_STOP fire for the
     * whole app, not for single activities.
     */
    fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            Timber.i("Application ON_START.")
                            onAppEnteredForeground()
                        }

                        Lifecycle.Event.ON_STOP -> {
                            Timber.i("Application ON_STOP.")
                            onAppEnteredBackground()
                        }

                        else -> Unit
                    }
                }
            },
        )
    }

    /**
     * Schedules the local push notification and records an app-exited page view; the returned id
     * is not used by the lifecycle observer.
     */
    private fun onAppEnteredBackground(): UUID? {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: onAppEnteredBackground called before DI initialization")
            return null
        }
        diComponent.localPushScheduler.scheduleNotification()
        return diComponent.analyticsSender.createPageViewId(
            PageViewEvent(
                PageId.APP_EXITED,
            ),
        )
    }

    /**
     * Resets the basket updater, records app-launched and default analytics events, refreshes
     * customer segments on the IO dispatcher, rechecks push consent and cancels the local push
     * that was scheduled when the app went to the background.
     */
    fun onAppEnteredForeground() {
        val diComponent = diComponent ?: run {
            Timber.logError("ShoppingApplication: onAppEnteredForeground called before DI initialization")
            return
        }
        diComponent.basketUpdater.reset(false)

        diComponent.analyticsSender.createPageViewId(
            PageViewEvent(
                PageId.APP_LAUNCHED,
            ),
        )

        diComponent.dispatcherProvider.io.launch {
            diComponent.customerSegmentsUseCase.execute()
        }

        diComponent.analyticsLogger.createEventId(DefaultEvent())

        checkIfNotificationsConsentChanged()

        diComponent.localPushScheduler.cancelNotification()
    }

    /**
     * Schedules the top-tabs and search-redirect syncs; it does nothing while diComponent is null.
     */
    fun startUserConsentAndRemoteSession() = diComponent?.run {
        topTabsUseCase.schedule()
        searchRedirects.scheduleSync()
    }

    /**
     * combine emits each time either flow emits, once both have emitted at least once. While auth
     * is LOADING the pair is skipped; otherwise content experience, segments, experiments, ads and
     * content blocks are refreshed, with the authorised flag passed only to content experience.
     */
    fun launchConsentExperimentJob() = diComponent?.run {
        dispatcherProvider.io.launch {
            combine(
                userUseCase.invoke() as Flow<AuthState>,
                userConsentStatus.settingsFlow as Flow<ConsentEvent>,
                { authState: AuthState, consentEvent: ConsentEvent -> authState to consentEvent },
            ).collect { pair: Pair<AuthState, ConsentEvent> ->
                if (pair.first == AuthState.LOADING) {
                    return@collect
                }
                val isAuthorised = pair.first == AuthState.AUTHORISED
                contentExperienceUseCase.execute(isAuthorised)
                customerSegmentsUseCase.execute()
                experimentUseCase(emptyMap<Any, Any>())
                advertisementUseCase.refresh()
                contentBlockUseCase.invoke()
            }
        }
    }

    /**
     * Resets the user session when an anonymous auth event arrives, logs errors at debug level and
     * ignores other events.
     */
    fun launchAuthStateJob() = diComponent?.run {
        coroutineScope.launch {
            appDataLoader.authEvents().collect { authEvent ->
                when (authEvent) {
                    AuthEvent.Anonymous -> userPreferences.resetSession()
                    is AuthEvent.Error -> Timber.d(authEvent.message)
                    AuthEvent.Other -> Unit
                }
            }
        }
    }

    fun launchBasketEventsJob() = diComponent?.run {
        coroutineScope.launch { basketHolder.collectBasketEvents() }
    }

    fun launchBasketUiJob() = diComponent?.run {
        coroutineScope.launch { basketUiController.performAsync() }
    }

    fun launchBasketStartupJob() = diComponent?.run {
        coroutineScope.launch { basketChangeUi.observeActivities() }
    }

    /**
     * Sets diComponent before anything else, because every following call depends on it;
     * initDarkMode runs again here and cancels the collector started in onCreate.
     */
    override fun initialize() {
        diComponent = diFactory.appDependencies
        initDependencies()
        initDarkMode()
        startUserConsentAndRemoteSession()
    }

    fun launchPropositionsJob() = diComponent?.run {
        coroutineScope.launch { propositionsUseCase.observeAuthStatus() }
    }

    fun launchQuickAddJob() = diComponent?.run {
        coroutineScope.launch { quickAddUseCase.load() }
    }

    /**
     * Sets the pre-release flag before init, then re-initialises Lokalise with the configured
     * project id and token and requests updated translations.
     */
    private fun checkLokaliseBundleUpdate() = diComponent?.run {
        Timber.d("Lokalise checking for bundle update")
        Lokalise.setPreRelease(featureFlagChecker.isEnabled(FeatureFlag.LOKALISE_SDK_PRE_RELEASE))
        Lokalise.init(
            this@ShoppingApplication,
            configModel.lokaliseProjectId,
            configModel.lokaliseToken,
        )
        Lokalise.updateTranslations()
    }

    /**
     * Returns the injected loader, so Coil's singleton and injected callers share one ImageLoader
     * instance.
     */
    override fun newImageLoader(context: Context): ImageLoader = imageLoader
}
