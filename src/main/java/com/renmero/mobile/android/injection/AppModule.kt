/*
 * Providers for the application-wide component. Most platform objects come from the application
 * context through PlatformServicesModule, with LocationManager from SystemServicesModule instead;
 * the WorkManager builder factories and a few helpers are constructed directly; the remaining
 * providers expose an injected implementation under an interface type. Only three bindings are
 * scoped @Singleton: Crashlytics, the tag history and the tracker holder; every other provider
 * runs again on each injection. Two return types are fully qualified because they share a simple
 * name with an import.
 */
package com.renmero.mobile.android.injection

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetManager
import android.content.res.Resources
import android.location.LocationManager
import android.view.accessibility.AccessibilityManager
import androidx.work.ConstraintsBuilderFactory
import androidx.work.OneTimeWorkRequestBuilderFactory
import androidx.work.PeriodicWorkRequestBuilderFactory
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.renmero.mobile.android.AppBuildInfo
import com.renmero.mobile.android.AppDependencies
import com.renmero.mobile.android.HasAppDependencies
import com.renmero.mobile.android.core.analytics.TrackerHolder
import com.renmero.mobile.android.core.common.ui.WindowSizeClassProvider
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider
import com.renmero.mobile.android.feature.advertisement.ui.banner.popup.PopupBannerControllerImpl
import com.renmero.mobile.android.feature.analytics.AnalyticsSessionProvider
import com.renmero.mobile.android.feature.basket.ui.BasketErrorNotifier
import com.renmero.mobile.android.feature.common.uri.ChromeCustomTabsEngine
import com.renmero.mobile.android.feature.config.domain.usecase.ObserveConfigUseCase
import com.renmero.mobile.android.feature.contentexperience.domain.usecase.ContentExperienceUseCaseImpl
import com.renmero.mobile.android.feature.cutoff.CutoffScheduler
import com.renmero.mobile.android.feature.quickadd.domain.usecase.QuickAddSyncUseCase
import com.renmero.mobile.android.lib.advertisement.ui.banner.popup.PopupBannerController
import com.renmero.mobile.android.lib.basket.ui.SuspendingAction
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SetFlagUseCase
import com.renmero.mobile.android.lib.cutoff.CutoffController
import com.renmero.mobile.android.lib.quickadd.domain.usecase.LoadQuickAddBasket
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.remotepush.internal.PushTokenManagerImpl
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.feature.braze.sdk.BrazeManager
import com.renmero.mobile.android.feature.cutoff.analytics.CutoffAnalyticsCollector
import com.renmero.mobile.android.feature.mmp.appsflyer.AppsFlyerTracker
import com.renmero.mobile.android.feature.onetrust.onetrust.OneTrustSdkInitializer
import com.renmero.mobile.android.feature.startup.performancemonitoring.StartupPerformanceMonitor
import com.renmero.mobile.android.lib.braze.BrazeTracker
import com.renmero.mobile.android.lib.common.performancemonitoring.PerformanceTracer
import com.renmero.mobile.android.lib.cutoff.CutoffCallback
import com.renmero.mobile.android.lib.mmp.MmpSession
import com.renmero.mobile.android.lib.userconsent.ConsentInitializer
import com.renmero.mobile.android.core.util.ContextConfigurer
import com.renmero.mobile.android.core.util.MessageLogger
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier
import com.renmero.mobile.android.core.ui.theme.AppDarkModeController
import com.renmero.mobile.android.core.ui.theme.DarkModeController
import com.renmero.mobile.android.feature.common.app.AppPackageInfoProvider
import com.renmero.mobile.android.feature.common.ui.error.ContextErrorHandler
import com.renmero.mobile.android.lib.common.error.ErrorMarker
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory
import com.renmero.mobile.android.feature.common.navigation.MainActivityNavigator
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandlerImpl
import org.joda.money.CurrencyUnit
import dagger.Provides
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Application-wide bindings: platform services from the application context (through
 * [PlatformServicesModule]), the WorkManager request builder factories, and app-wide singletons.
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * Each of these four context-based providers passes the application context, never an
     * activity's, to PlatformServicesModule.
     */
    @Provides
    fun provideNotificationManager(@ApplicationContext context: Context): NotificationManager = PlatformServicesModule.INSTANCE.provideNotificationManager(context)

    @Provides
    fun provideResources(@ApplicationContext context: Context): Resources = PlatformServicesModule.INSTANCE.provideResources(context)

    @Provides
    fun provideContentResolver(@ApplicationContext context: Context): ContentResolver = PlatformServicesModule.INSTANCE.provideContentResolver(context)

    @Provides
    fun provideAssetManager(@ApplicationContext context: Context): AssetManager = PlatformServicesModule.INSTANCE.provideAssetManager(context)

    /**
     * One instance for the component's lifetime, so the crash reporter and the consent configurer
     * below share it.
     */
    @Provides
    @Singleton
    fun provideFirebaseCrashlytics(): FirebaseCrashlytics = PlatformServicesModule.INSTANCE.provideCrashlytics()

    /**
     * buildInfo is the core type from provideAppBuildInfo, built anew for this call.
     */
    @Provides
    fun provideCrashReporter(crashlytics: FirebaseCrashlytics, buildInfo: com.renmero.mobile.android.core.AppBuildInfo): MessageLogger = PlatformServicesModule.INSTANCE.provideCrashReporter(crashlytics, buildInfo)

    /**
     * Combines the shared Crashlytics instance with ConsentSupplier into a ContextConfigurer.
     */
    @Provides
    fun provideConsentCrashReporter(crashlytics: FirebaseCrashlytics, consentSupplier: ConsentSupplier): ContextConfigurer = PlatformServicesModule.INSTANCE.provideConsentCrashReporter(crashlytics, consentSupplier)

    @Provides
    fun provideClipboardManager(@ApplicationContext context: Context): ClipboardManager = PlatformServicesModule.INSTANCE.provideClipboardManager(context)

    @Provides
    fun provideAccessibilityManager(@ApplicationContext context: Context): AccessibilityManager = PlatformServicesModule.INSTANCE.provideAccessibilityManager(context)

    /**
     * WindowSizeClassProvider comes from the method named provideUiFactory.
     */
    @Provides
    fun provideWindowSizeClassProvider(@ApplicationContext context: Context): WindowSizeClassProvider = PlatformServicesModule.INSTANCE.provideUiFactory(context)

    /**
     * Unlike its neighbours, this one goes through SystemServicesModule.
     */
    @Provides
    fun provideLocationManager(@ApplicationContext context: Context): LocationManager = SystemServicesModule.INSTANCE.provideLocationManager(context)

    /**
     * Recomputed on every injection, as the binding has no scope.
     */
    @Provides
    fun provideDefaultCurrencyUnit(@ApplicationContext context: Context): CurrencyUnit = PlatformServicesModule.INSTANCE.provideCurrencyUnit(context)

    /**
     * These three factories are created new for each injection, with no scope.
     */
    @Provides
    fun provideConstraintsBuilderFactory(): ConstraintsBuilderFactory = ConstraintsBuilderFactory()

    @Provides
    fun provideOneTimeWorkRequestBuilderFactory(): OneTimeWorkRequestBuilderFactory = OneTimeWorkRequestBuilderFactory()

    @Provides
    fun periodicWorkRequestBuilderFactory(): PeriodicWorkRequestBuilderFactory = PeriodicWorkRequestBuilderFactory()

    /**
     * A new WindowSizeProvider over the application context for each injection.
     */
    @Provides
    fun provideWindowSizeProvider(@ApplicationContext context: Context): WindowSizeProvider = WindowSizeProvider(context)

    @Provides
    @Singleton
    fun provideTagHistory(): TagHistory = TagHistory()

    /**
     * A new MainActivityNavigator on each injection; it takes no dependencies.
     */
    @Provides
    fun provideMainNavigator(): MainNavigator = MainActivityNavigator()

    @Provides
    fun provideDeepLinkHandler(handler: DeepLinkHandlerImpl): DeepLinkHandler = handler

    // The application's container (ShoppingApplication.diFactory): the injected AppDependencies.
    @Provides
    fun provideAppComponent(appDependencies: AppDependencies): HasAppDependencies = HasAppDependencies { appDependencies }

    // App-wide implementations over the application context: the theme, the build's identity and the error host.
    @Provides
    fun provideDarkModeController(@ApplicationContext context: Context): DarkModeController = AppDarkModeController(context)

    /**
     * The constructed AppBuildInfo is the imported app-package class, while the return type is the
     * core one, hence its full name; the app class must be a subtype of it.
     */
    @Provides
    fun provideAppBuildInfo(@ApplicationContext context: Context): com.renmero.mobile.android.core.AppBuildInfo = AppBuildInfo(AppPackageInfoProvider(context))

    /**
     * A new ContextErrorHandler over the application context for each request.
     */
    @Provides
    fun provideErrorMarker(@ApplicationContext context: Context): ErrorMarker = ContextErrorHandler(context)

    // What ShoppingApplication starts and observes, bound to the one built implementation of each.
    @Provides
    fun provideConsentInitializer(initializer: OneTrustSdkInitializer): ConsentInitializer = initializer

    /**
     * Like the pass-throughs around it, this returns the injected object as is, so its lifetime is
     * that of StartupPerformanceMonitor's own scope.
     */
    @Provides
    fun providePerformanceTracer(monitor: StartupPerformanceMonitor): PerformanceTracer = monitor

    @Provides
    fun provideCutoffCallback(collector: CutoffAnalyticsCollector): CutoffCallback = collector

    /**
     * Exposes the feature's ObserveAppearanceSettingsUseCase under the library interface of the
     * same simple name, which is why that type is written out in full.
     */
    @Provides
    fun provideAppearanceSettings(useCase: ObserveAppearanceSettingsUseCase): com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase = useCase

    /**
     * Internal, like provideBasketErrors and provideTrackerHolder, so these providers are visible
     * only within this Kotlin module.
     */
    @Provides
    internal fun provideBrazeTracker(manager: BrazeManager): BrazeTracker = manager

    /**
     * MmpSession requests get AppsFlyerTracker itself, not a wrapper.
     */
    @Provides
    fun provideMmpSession(tracker: AppsFlyerTracker): MmpSession = tracker

    // The container's, MainActivity's and MainViewModel's collaborators, bound to the one built implementation of each;
    // the analytics session provider runs one registration loop from its construction, so it is shared.
    @Provides
    fun provideConfigFlow(useCase: ObserveConfigUseCase): ConfigFlowUseCase = useCase

    /**
     * SuspendingAction callers reach BasketErrorNotifier directly.
     */
    @Provides
    internal fun provideBasketErrors(notifier: BasketErrorNotifier): SuspendingAction = notifier

    @Provides
    fun provideContentExperience(useCase: ContentExperienceUseCaseImpl): SetFlagUseCase = useCase

    @Provides
    fun provideQuickAddBasket(useCase: QuickAddSyncUseCase): LoadQuickAddBasket = useCase

    @Provides
    fun providePopupBanners(controller: PopupBannerControllerImpl): PopupBannerController = controller

    /**
     * CutoffController calls land on CutoffScheduler itself.
     */
    @Provides
    fun provideCutoffController(scheduler: CutoffScheduler): CutoffController = scheduler

    /**
     * The scope caches this TrackerHolder binding only; injecting AnalyticsSessionProvider by its
     * own type shares the instance only if that class is scoped itself.
     */
    @Provides
    @Singleton
    internal fun provideTrackerHolder(provider: AnalyticsSessionProvider): TrackerHolder = provider

    @Provides
    fun provideUriNavigator(engine: ChromeCustomTabsEngine): UriNavigator = engine

    /**
     * PushTokenManager requests get PushTokenManagerImpl from the library's internal package.
     */
    @Provides
    fun providePushTokenManager(manager: PushTokenManagerImpl): PushTokenManager = manager
}
