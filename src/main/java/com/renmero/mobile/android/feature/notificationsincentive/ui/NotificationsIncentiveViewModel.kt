/*
 * View model for the notifications incentive screen that turns user interactions and the
 * permission result into effects, which the composable then consumes. The entry source is read
 * from saved state and controls three things: whether the onboarding element is marked handled,
 * the analytics labels, and whether marketing onboarding is checked. Each interaction sets an
 * analytics listener on the page view tracker and may record a metric. It then either emits a
 * permission request or calls checkPushPermissionState. That method ends every path by emitting
 * OpenSettings (only for the Authentication source when onboarding is Required) or Close.
 */
package com.renmero.mobile.android.feature.notificationsincentive.ui

import android.Manifest
import android.os.Build
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.DeviceBuildInfo
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.AnalyticsReporter
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.analytics.events.PushNotificationEvent
import com.renmero.mobile.android.core.notification.NotificationLifecycle
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.notificationsincentive.domain.NotificationIncentivePreferenceUpdater
import com.renmero.mobile.android.feature.notificationsincentive.performancemonitoring.NotificationsIncentivePerformanceTracker
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings
import com.renmero.mobile.android.lib.userconsent.ConsentPreferences
import java.util.UUID
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Backs the notifications incentive screen: handles its interactions, the push permission
 * result, the marketing preferences onboarding step and the related analytics.
 */
@HiltViewModel
internal class NotificationsIncentiveViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    setOnboardingFlowElementHandled: OnboardingStateListener,
    private val pushModuleApi: PushTokenManager,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val consentedPreferencesStore: ConsentPreferences,
    private val pushNotificationEventReporter: AnalyticsReporter,
    private val customerUpdateListeners: Set<@JvmSuppressWildcards NotificationLifecycle>,
    private val notificationsIncentiveMetricsHelper: NotificationsIncentivePerformanceTracker,
    private val pushPermissionGrantedUseCase: NotificationIncentivePreferenceUpdater,
    private val buildProvider: DeviceBuildInfo,
    private val resolveMarketingPreferencesOnboarding: FetchSettings,
    val permissionHandler: PermissionRequester,
) : ViewModel() {
    /**
     * requireNotNull throws if the "source" argument is missing, so the view model cannot be built
     * without it.
     */
    private val source: NavigationIncentiveSource =
        requireNotNull(savedStateHandle["source"] as NavigationIncentiveSource?)

    /**
     * It starts with null content so the first collected value carries no effect, and every effect
     * is emitted as a new EventState.
     */
    private val _eventState = MutableStateFlow(EventState<IncentiveEffect?>(null))
    val eventStateFlow: StateFlow<EventState<IncentiveEffect?>> = _eventState.asStateFlow()

    init {
        // Visits from Checkout do not mark the NotificationsIncentive onboarding element handled,
        // but every other source marks it on construction.
        if (source != NavigationIncentiveSource.Checkout) {
            setOnboardingFlowElementHandled.onStateChanged(OnboardingFlowElement.NotificationsIncentive)
        }
    }

    /**
     * This is passed by reference to setEventListener, which supplies the UUID. It builds the
     * maybe-later event and is used by handleAllowInteraction. The label is the simple name of the
     * source's runtime class.
     */
    private fun createEventWithStandardTracking(id: UUID): AnalyticsEvent =
        IncentiveAnalytics.INSTANCE.maybeLaterClickedEvent(
            id,
            source::class.java.simpleName,
        )

    /**
     * Builds the close-button event with the same label, and handleSkipInteraction uses it for
     * back presses.
     */
    private fun createEventWithAlternateTracking(id: UUID): AnalyticsEvent =
        IncentiveAnalytics.INSTANCE.closeButtonClickedEvent(
            id,
            source::class.java.simpleName,
        )

    /**
     * Resolves the marketing preferences onboarding step and closes the screen unless that step
     * emitted a settings effect.
     */
    fun checkPushPermissionState(): Job =
        viewModelScope.launch {
            // This runs on every pass, before the marketing check.
            notificationsIncentiveMetricsHelper.logError()
            // Close is emitted only when no settings effect was sent, because OpenSettings already
            // finishes the activity in the composable.
            if (!resolveMarketingConsent()) {
                _eventState.emit(EventState(IncentiveEffect.Close))
            }
        }

    fun handleSkipInteraction() {
        pageViewEventReporterHelper.setEventListener(::createEventWithAlternateTracking)
        checkPushPermissionState()
    }

    fun handleAllowInteraction() {
        // The maybe-later path records a postponed metric, which the skip path does not.
        pageViewEventReporterHelper.setEventListener(::createEventWithStandardTracking)
        notificationsIncentiveMetricsHelper.trackPostponed()
        checkPushPermissionState()
    }

    fun requestPostNotificationsPermission(): Job =
        viewModelScope.launch {
            // The lambda receives the UUID from the tracker and labels the manage-button event
            // with the source.
            pageViewEventReporterHelper.setEventListener {
                IncentiveAnalytics.INSTANCE.manageButtonClickedEvent(
                    it,
                    source::class.java.simpleName,
                )
            }
            notificationsIncentiveMetricsHelper.trackManageNotifications()
            // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that, the error
            // is logged, no request is made and the flow goes straight to the close check.
            if (buildProvider.sdkVersion >= Build.VERSION_CODES.TIRAMISU) {
                _eventState.emit(
                    EventState(IncentiveEffect.RequestPermission(permission = Manifest.permission.POST_NOTIFICATIONS)),
                )
            } else {
                Timber.e("NotificationsIncentiveViewModel permission request under API 33")
                checkPushPermissionState()
            }
        }

    fun onInteraction(interaction: IncentiveEvent) {
        when (interaction) {
            is IncentiveEvent.BackPressed ->
                handleSkipInteraction()
            is IncentiveEvent.ManageClickedEvent ->
                requestPostNotificationsPermission()
            is IncentiveEvent.MaybeLaterClickedEvent ->
                handleAllowInteraction()
        }
    }

    /**
     * Runs the close check again without changing the analytics listener or the metrics.
     */
    fun refreshPermissionState() {
        checkPushPermissionState()
    }

    fun onPermissionResult(granted: Boolean) {
        // The outcome is reported under the banner id from the consent store and also goes to
        // metrics and the preference updater, whether granted or denied.
        pushNotificationEventReporter.trackPushNotificationEvent(
            consentedPreferencesStore.bannerId,
            if (granted) {
                PushNotificationEvent.PushNotificationState.PUSH_NOTIFICATIONS_PERMISSION_GRANTED
            } else {
                PushNotificationEvent.PushNotificationState.PUSH_NOTIFICATIONS_PERMISSION_DENIED
            },
        )
        notificationsIncentiveMetricsHelper.trackPermissionsGranted(granted)
        pushPermissionGrantedUseCase.setNotificationIncentiveEnabled(granted)
        // Only a grant notifies each lifecycle listener and submits the push token.
        if (granted) {
            customerUpdateListeners.forEach(NotificationLifecycle::onDisplayed)
            pushModuleApi.submitToken()
        }
        // Whatever the outcome, the screen then either closes or opens settings.
        checkPushPermissionState()
    }

    val isFromSettingsSource: Boolean
        get() = source == NavigationIncentiveSource.Launch

    val isNotDefaultSource: Boolean
        get() = source != NavigationIncentiveSource.Checkout

    fun stopMetricsTracking() {
        notificationsIncentiveMetricsHelper.flush()
    }

    /**
     * Only [NavigationIncentiveSource.Authentication] resolves the marketing preferences
     * onboarding; returns true when a settings effect was emitted.
     */
    private suspend fun resolveMarketingConsent(): Boolean {
        if (source != NavigationIncentiveSource.Authentication) return false
        // For example, with the Authentication source, Success(Required(section)) emits
        // OpenSettings(section) and returns true. Completed or Unavailable returns false, so the
        // screen closes. A Failure is logged and also returns false.
        return when (val fetchResult = resolveMarketingPreferencesOnboarding.execute()) {
            is Result.Success -> {
                when (val settings = fetchResult.data) {
                    is MarketingOnboardingState.Required -> {
                        _eventState.emit(EventState(IncentiveEffect.OpenSettings(section = settings.section)))
                        true
                    }
                    MarketingOnboardingState.Completed,
                    MarketingOnboardingState.Unavailable,
                    -> false
                }
            }
            is Result.Failure -> {
                Timber.e(fetchResult.error)
                false
            }
        }
    }

    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(pageId = PageId.NOTIFICATIONS_INCENTIVE),
        )
    }
}
