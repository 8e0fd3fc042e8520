/*
 * Bundles app-wide collaborators (preferences, analytics, consent, basket, config, coroutines,
 * push and feature use cases) into one object. Dagger builds it through the @Inject constructor,
 * and HasAppDependencies declares a getter that hands it out. The constructor only stores each
 * argument in the field of the same name; it does no work, validation or calls on the
 * dependencies. Each collaborator can be read as a public field, and most can also be read through
 * a getter. The object holds references only, so any state lives in the collaborators and is
 * shared with every other holder of the same instances.
 */
package com.renmero.mobile.android;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.analytics.AnalyticsReporter;
import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.TrackerHolder;
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.feature.address.dds.basketchange.ui.ActivityOverlayDeliveryDestinationOverlayHost;
import com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase.ObservePropositionEligibilityChangeUseCase;
import com.renmero.mobile.android.feature.basket.BasketEventNotifier;
import com.renmero.mobile.android.feature.ccai.ujet.UjetRequestHandler;
import com.renmero.mobile.android.feature.localpush.AbandonedBasketNotifier;
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsSyncScheduler;
import com.renmero.mobile.android.feature.toptabs.domain.usecase.TopTabsScheduler;
import com.renmero.mobile.android.lib.advertisement.domain.usecase.RefreshAdvertisementsUseCase;
import com.renmero.mobile.android.lib.auth.domain.AuthSession;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase;
import com.renmero.mobile.android.lib.basket.ui.SuspendingAction;
import com.renmero.mobile.android.lib.ccai.CcaiController;
import com.renmero.mobile.android.lib.common.error.ErrorMarker;
import com.renmero.mobile.android.lib.config.domain.usecase.ConfigFlowUseCase;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.contentblock.domain.usecase.ContentBlockTriggerUseCase;
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.SetFlagUseCase;
import com.renmero.mobile.android.lib.customersegments.domain.usecase.GetSegmentsUseCase;
import com.renmero.mobile.android.lib.experiment.domain.usecase.ExperimentRepository;
import com.renmero.mobile.android.lib.mmp.MmpSession;
import com.renmero.mobile.android.lib.notification.NotificationManager2;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.LoadQuickAddBasket;
import com.renmero.mobile.android.lib.remotepush.PushTokenManager;
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState;
import com.renmero.mobile.android.lib.userconsent.ConsentManager;
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences;

import javax.inject.Inject;

import kotlinx.coroutines.CoroutineScope;

public final class AppDependencies {
    @NonNull
    public final UjetRequestHandler ujetManager;
    @NonNull
    public final AppPreferences appPreferences;
    /**
     * This field has no getter, so it can be read only through the public field.
     */
    @NonNull
    public final AuthPreferences userPreferences;
    @NonNull
    public final CcaiController ccaiManager;
    /**
     * dagger.Lazy defers creating the AuthSession until get() is first called and returns that
     * same instance on later calls. Building this bundle therefore does not build the session.
     */
    @NonNull
    public final dagger.Lazy<AuthSession> componentProvider;
    @NonNull
    public final EventIdProvider analyticsLogger;
    @NonNull
    public final BasketResetUseCase basketUpdater;
    @NonNull
    public final ContextConfigurer sessionState;
    @NonNull
    public final ConfigFlowUseCase configUseCase;
    @NonNull
    public final IsFeatureEnabledUseCase featureFlagChecker;
    @NonNull
    public final ConfigModel configModel;
    /**
     * This is the ConsentManager type that ConsentedSessionProvider checks before returning an id.
     * If both receive the same binding, they see the same consent state.
     */
    @NonNull
    public final ConsentManager userConsentStatus;
    /**
     * A kotlinx CoroutineScope, kept apart from the AppCoroutinesScope and
     * AppCoroutinesDispatchers fields. The scope a caller launches in decides the context and the
     * cancellation its work gets.
     */
    @NonNull
    public final CoroutineScope coroutineScope;
    /**
     * This is the only field not declared final. Any code can reassign it, and
     * getContentBlockUseCase returns whatever was stored last.
     */
    @NonNull
    public ContentBlockTriggerUseCase contentBlockUseCase;
    @NonNull
    public final AbandonedBasketNotifier localPushScheduler;
    /**
     * This is the ConsentPreferences type from which ConsentedSessionProvider reads its banner id.
     */
    @NonNull
    public final ConsentPreferences userConsentSession;
    @NonNull
    public final NotificationManager2 notificationManager;
    @NonNull
    public final TrackerHolder analyticsEventLogger;
    @NonNull
    public final AppCoroutinesScope dispatcherProvider;
    @NonNull
    public final AppCoroutinesDispatchers coroutineHelper;
    @NonNull
    public final TopTabsScheduler topTabsUseCase;
    @NonNull
    public final SearchRedirectsSyncScheduler searchRedirects;
    /**
     * Like userPreferences, this field has no getter and is reached only through the public field.
     */
    @NonNull
    public final ErrorMarker errorReporter;
    @NonNull
    public final PageViewTracker analyticsSender;
    @NonNull
    public final LocaleProvider localeProvider;
    @NonNull
    public final MmpSession mmpTracker;
    @NonNull
    public final BasketEventNotifier basketHolder;
    @NonNull
    public final SuspendingAction basketUiController;
    @NonNull
    public final ActivityOverlayDeliveryDestinationOverlayHost basketChangeUi;
    @NonNull
    public final ObserveUserLoggedInState userUseCase;
    @NonNull
    public final ExperimentRepository experimentUseCase;
    @NonNull
    public final SetFlagUseCase contentExperienceUseCase;
    @NonNull
    public final GetSegmentsUseCase customerSegmentsUseCase;
    @NonNull
    public final ObservePropositionEligibilityChangeUseCase propositionsUseCase;
    @NonNull
    public final RefreshAdvertisementsUseCase advertisementUseCase;
    @NonNull
    public final LoadQuickAddBasket quickAddUseCase;
    @NonNull
    public final PushTokenManager remotePushHandler;
    @NonNull
    public final AnalyticsReporter analyticsSession;

    @Inject
    public AppDependencies(
        @NonNull final UjetRequestHandler ujetManager,
        @NonNull final AppPreferences appPreferences, @NonNull final AuthPreferences userPreferences,
        @NonNull final CcaiController ccaiManager,
        @NonNull final dagger.Lazy<AuthSession> componentProvider, @NonNull final EventIdProvider analyticsLogger,
        @NonNull final BasketResetUseCase basketUpdater,
        @NonNull final ContextConfigurer sessionState,
        @NonNull final ConfigFlowUseCase configUseCase,
        @NonNull final IsFeatureEnabledUseCase featureFlagChecker,
        @NonNull final ConfigModel configModel, @NonNull final ConsentManager userConsentStatus,
        @NonNull final ContentBlockTriggerUseCase contentBlockUseCase,
        @NonNull final AbandonedBasketNotifier localPushScheduler,
        @NonNull final ConsentPreferences userConsentSession,
        @NonNull final NotificationManager2 notificationManager,
        @NonNull final TrackerHolder analyticsEventLogger, @NonNull final CoroutineScope coroutineScope,
        @NonNull final AppCoroutinesScope dispatcherProvider,
        @NonNull final AppCoroutinesDispatchers coroutineHelper,
        @NonNull final TopTabsScheduler topTabsUseCase,
        @NonNull final SearchRedirectsSyncScheduler searchRedirects,
        @NonNull final ErrorMarker errorReporter, @NonNull final PageViewTracker analyticsSender,
        @NonNull final LocaleProvider localeProvider, @NonNull final MmpSession mmpTracker,
        @NonNull final BasketEventNotifier basketHolder,
        @NonNull final SuspendingAction basketUiController,
        @NonNull final ActivityOverlayDeliveryDestinationOverlayHost basketChangeUi,
        @NonNull final ObserveUserLoggedInState userUseCase,
        @NonNull final ExperimentRepository experimentUseCase,
        @NonNull final SetFlagUseCase contentExperienceUseCase,
        @NonNull final GetSegmentsUseCase customerSegmentsUseCase,
        @NonNull final ObservePropositionEligibilityChangeUseCase propositionsUseCase,
        @NonNull final RefreshAdvertisementsUseCase advertisementUseCase,
        @NonNull final LoadQuickAddBasket quickAddUseCase,
        @NonNull final PushTokenManager remotePushHandler,
        @NonNull final AnalyticsReporter analyticsSession
    ) {
        // Each final field must be definitely assigned exactly once in this constructor. Dropping
        // or duplicating one of these lines is therefore a compile error for every field except
        // contentBlockUseCase.
        this.ujetManager = ujetManager;
        this.appPreferences = appPreferences;
        this.userPreferences = userPreferences;
        this.ccaiManager = ccaiManager;
        this.componentProvider = componentProvider;
        this.analyticsLogger = analyticsLogger;
        this.basketUpdater = basketUpdater;
        this.sessionState = sessionState;
        this.configUseCase = configUseCase;
        this.featureFlagChecker = featureFlagChecker;
        this.configModel = configModel;
        this.userConsentStatus = userConsentStatus;
        this.coroutineScope = coroutineScope;
        // If this line were removed, the non-final field would silently default to null despite
        // its @NonNull mark, with no compile error.
        this.contentBlockUseCase = contentBlockUseCase;
        this.localPushScheduler = localPushScheduler;
        this.userConsentSession = userConsentSession;
        this.notificationManager = notificationManager;
        this.analyticsEventLogger = analyticsEventLogger;
        this.dispatcherProvider = dispatcherProvider;
        this.coroutineHelper = coroutineHelper;
        this.topTabsUseCase = topTabsUseCase;
        this.searchRedirects = searchRedirects;
        this.errorReporter = errorReporter;
        this.analyticsSender = analyticsSender;
        this.localeProvider = localeProvider;
        this.mmpTracker = mmpTracker;
        this.basketHolder = basketHolder;
        this.basketUiController = basketUiController;
        this.basketChangeUi = basketChangeUi;
        this.userUseCase = userUseCase;
        this.experimentUseCase = experimentUseCase;
        this.contentExperienceUseCase = contentExperienceUseCase;
        this.customerSegmentsUseCase = customerSegmentsUseCase;
        this.propositionsUseCase = propositionsUseCase;
        this.advertisementUseCase = advertisementUseCase;
        this.quickAddUseCase = quickAddUseCase;
        this.remotePushHandler = remotePushHandler;
        this.analyticsSession = analyticsSession;
    }

    /**
     * Each getter returns the stored field directly. The public fields and the getters therefore
     * always hand out the same reference.
     */
    @NonNull
    public AppPreferences getAppPreferences() {
        return appPreferences;
    }

    @NonNull
    public BasketEventNotifier getBasketHolder() {
        return basketHolder;
    }

    @NonNull
    public PushTokenManager getRemotePushHandler() {
        return remotePushHandler;
    }

    @NonNull
    public AnalyticsReporter getAnalyticsSession() {
        return analyticsSession;
    }

    @NonNull
    public BasketResetUseCase getBasketUpdater() {
        return basketUpdater;
    }

    @NonNull
    public ContextConfigurer getSessionState() {
        return sessionState;
    }

    @NonNull
    public TrackerHolder getAnalyticsEventLogger() {
        return analyticsEventLogger;
    }

    @NonNull
    public UjetRequestHandler getUjetManager() {
        return ujetManager;
    }

    @NonNull
    public ConsentManager getUserConsentStatus() {
        return userConsentStatus;
    }

    @NonNull
    public IsFeatureEnabledUseCase getFeatureFlagChecker() {
        return featureFlagChecker;
    }

    @NonNull
    public AbandonedBasketNotifier getLocalPushScheduler() {
        return localPushScheduler;
    }

    @NonNull
    public NotificationManager2 getNotificationManager() {
        return notificationManager;
    }

    @NonNull
    public EventIdProvider getAnalyticsLogger() {
        return analyticsLogger;
    }

    /**
     * The return type is AppCoroutinesScope; the kotlinx CoroutineScope comes from
     * getCoroutineScope, and the AppCoroutinesDispatchers from getCoroutineHelper.
     */
    @NonNull
    public AppCoroutinesScope getDispatcherProvider() {
        return dispatcherProvider;
    }

    @NonNull
    public SuspendingAction getBasketUiController() {
        return basketUiController;
    }

    @NonNull
    public ConfigModel getConfigModel() {
        return configModel;
    }

    @NonNull
    public ConfigFlowUseCase getConfigUseCase() {
        return configUseCase;
    }

    @NonNull
    public ConsentPreferences getUserConsentSession() {
        return userConsentSession;
    }

    @NonNull
    public CcaiController getCcaiManager() {
        return ccaiManager;
    }

    @NonNull
    public ActivityOverlayDeliveryDestinationOverlayHost getBasketChangeUi() {
        return basketChangeUi;
    }

    @NonNull
    public AppCoroutinesDispatchers getCoroutineHelper() {
        return coroutineHelper;
    }

    @NonNull
    public SearchRedirectsSyncScheduler getSearchRedirects() {
        return searchRedirects;
    }

    @NonNull
    public TopTabsScheduler getTopTabsUseCase() {
        return topTabsUseCase;
    }

    @NonNull
    public RefreshAdvertisementsUseCase getAdvertisementUseCase() {
        return advertisementUseCase;
    }

    @NonNull
    public CoroutineScope getCoroutineScope() {
        return coroutineScope;
    }

    @NonNull
    public ExperimentRepository getExperimentUseCase() {
        return experimentUseCase;
    }

    @NonNull
    public ContentBlockTriggerUseCase getContentBlockUseCase() {
        // Reads the non-final field on every call, so it reflects any reassignment made after
        // construction.
        return contentBlockUseCase;
    }

    @NonNull
    public SetFlagUseCase getContentExperienceUseCase() {
        return contentExperienceUseCase;
    }

    @NonNull
    public GetSegmentsUseCase getCustomerSegmentsUseCase() {
        return customerSegmentsUseCase;
    }

    @NonNull
    public LocaleProvider getLocaleProvider() {
        return localeProvider;
    }

    /**
     * Declared with the raw dagger.Lazy type, so get() yields Object here and callers must cast it
     * to AuthSession. The public field keeps the type argument.
     */
    @NonNull
    public dagger.Lazy getComponentProvider() {
        return componentProvider;
    }

    @NonNull
    public MmpSession getMmpTracker() {
        return mmpTracker;
    }

    @NonNull
    public ObservePropositionEligibilityChangeUseCase getPropositionsUseCase() {
        return propositionsUseCase;
    }

    @NonNull
    public LoadQuickAddBasket getQuickAddUseCase() {
        return quickAddUseCase;
    }

    @NonNull
    public ObserveUserLoggedInState getUserUseCase() {
        return userUseCase;
    }

    @NonNull
    public PageViewTracker getAnalyticsSender() {
        return analyticsSender;
    }
}
