/*
 * Drives the marketing preferences onboarding screen from a
 * MarketingPreferencesOnboardingViewState. Checkbox changes are applied to the section in that
 * state, and on confirm the section is mapped to domain preferences and saved under a performance
 * trace. Each way of leaving the screen reports the onboarding flow element to one of two
 * listeners and then posts CloseHost for the host. Error messages go through the local
 * NotificationHandler the class delegates to, while the success message goes to the global one. A
 * span begun when system settings are opened is finished the next time onScreenShown runs.
 */
package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.MarketingPreferencesOnboarding.CancelClick
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.MarketingPreferencesOnboarding.CheckboxSelectionChange
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.MarketingPreferencesOnboarding.CloseClick
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.MarketingPreferencesOnboarding.ConfirmClick
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.MarketingPreferencesOnboarding.OpenSettingsClick
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.AnalyticsEvent
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding.performancemonitoring.ForwardingPerformanceMonitor
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler
import com.renmero.mobile.android.lib.onboardingflow.domain.model.OnboardingFlowElement
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingResultListener
import com.renmero.mobile.android.lib.onboardingflow.domain.usecase.OnboardingStateListener
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.launch
import java.time.ZonedDateTime

@HiltViewModel
internal class MarketingPreferencesOnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val localNotificationObservable: NotificationHandler,
    private val globalNotificationObservable: NotificationHandler,
    private val getPushPermissionsState: NotificationPermissionUseCase,
    private val setNotificationPreferences: NotificationPreferencesSaver,
    private val setOnboardingFlowElementHandled: OnboardingStateListener,
    private val skipOnboardingFlowElementForSession: OnboardingResultListener,
    private val notificationTextMapper: PreferencesLabelMapper,
    private val getUpdateNotificationPreferencesFromSection: NotificationPreferencesMapper,
    private val updateNotificationPreferencesSectionCheckState: SectionPreferenceUpdater,
    private val analyticsHelper: NotificationPreferencesAnalytics,
    private val perfMonitor: ForwardingPerformanceMonitor,
    val customTabUriHandler: DeepLinkHandler,
) : BaseViewModel<MarketingPreferencesOnboardingViewState>(
        OnboardingStateProviders.provideState(savedStateHandle),
    ),
    MarketingPreferencesOnboardingView,
    NotificationHandler by localNotificationObservable {
    // Set when a span is started in onClose; the span is finished the next time the screen is shown.
    private var spanActive = false

    /**
     * Runs each time the screen becomes visible, including on return from system settings. It
     * tracks the page view, finishes any span begun in onOpenSettings, and recomputes the push
     * permission alert so it reflects a permission changed there.
     */
    fun onScreenShown() {
        trackPageView()
        endSpanIfActive()
        updatePermissionAlert()
    }

    private fun trackPageView() {
        analyticsHelper.trackPageView(
            pageId = PageId.MARKETING_PREFERENCES_ONBOARDING,
        )
    }

    override fun onMarketingPreferenceCheckboxChanged(
        id: String,
        checked: Boolean,
    ) {
        perfMonitor.recordBreadcrumb(CheckboxSelectionChange(id = id, checked = checked))
        // The updater gets the current section, the preference id and the new value, and the
        // section it returns replaces the one in state. onConfirm later saves whatever section is
        // current at that time.
        updateState {
            it.copy(
                section = updateNotificationPreferencesSectionCheckState.withPreferenceChecked(
                    managed = it.section,
                    preferenceId = id,
                    isChecked = checked,
                ),
            )
        }
    }

    override fun onConfirm() {
        perfMonitor.recordBreadcrumb(ConfirmClick)
        // isSavingChanges stays true for the whole save and is reset at the end on both success
        // and failure, unless viewModelScope is cancelled first.
        viewModelScope.launch {
            updateState { it.copy(isSavingChanges = true) }
            // The same mapped preferences are both logged and saved, so the analytics event
            // records exactly what is sent to the saver.
            val updatedPreferences = getUpdateNotificationPreferencesFromSection.toDomainPreferences(state.value.section)
            analyticsHelper.logEvent(
                event =
                    AnalyticsEvent.SaveChangesButtonClicked(
                        sectionId = state.value.section.type,
                        preferences = updatedPreferences,
                    ),
            )
            // The Result of the traced save decides the outcome. Success shows a global message
            // and finishes the onboarding as handled. Failure shows a local error and posts
            // nothing, so the screen stays open for another try.
            val savePreferencesTracedResult =
                perfMonitor.runTraced(
                    block = { setNotificationPreferences.save(updatedPreferences) },
                )

            when (savePreferencesTracedResult) {
                is Result.Success -> {
                    onSaveSuccess(updatedPreferences)
                }
                is Result.Failure -> {
                    showError()
                }
            }
            updateState { it.copy(isSavingChanges = false) }
        }
    }

    override fun onOpenSettings() {
        perfMonitor.recordBreadcrumb(OpenSettingsClick)
        // The flag is raised before the span begins, so that endSpanIfActive, run from
        // onScreenShown on return, knows there is a span to finish.
        spanActive = true
        perfMonitor.beginSpan()
        postAction(MarketingPreferencesOnboardingEvent.OpenSettings)
    }

    override fun onCancel() {
        perfMonitor.recordBreadcrumb(CancelClick)
        // Cancel reports the element to the result listener instead of marking it handled, whereas
        // onDismiss marks it handled even though nothing was saved.
        logClosedWithoutSaving()
        finishOnboarding(markAsHandled = false)
    }

    private fun onSaveSuccess(preferences: NotificationPreferences) {
        // The success label depends only on the first preference to update. For example, one entry
        // with isChecked true gives true, and an empty list gives false.
        val isMarketingEnabled =
            preferences.preferencesToUpdate
                .firstOrNull()
                ?.isChecked ?: false
        globalNotificationObservable.addNotification(
            status = NotificationStatus.SUCCESS,
            text =
                notificationTextMapper.getLabel(
                    NotificationPreferencesSection.Type.ONBOARDING_MARKETING,
                    ZonedDateTime.now(),
                    isMarketingEnabled,
                ),
        )
        finishOnboarding(markAsHandled = true)
    }

    override fun onDismiss() {
        perfMonitor.recordBreadcrumb(CloseClick)
        logClosedWithoutSaving()
        finishOnboarding(markAsHandled = true)
    }

    /**
     * When markAsHandled is true, setOnboardingFlowElementHandled.onStateChanged is called; when
     * it is false, skipOnboardingFlowElementForSession.onResult is called. CloseHost is posted
     * afterwards in both cases.
     */
    private fun finishOnboarding(markAsHandled: Boolean) {
        if (markAsHandled) {
            setOnboardingFlowElementHandled.onStateChanged(OnboardingFlowElement.MarketingPreferencesOnboarding)
        } else {
            skipOnboardingFlowElementForSession.onResult(OnboardingFlowElement.MarketingPreferencesOnboarding)
        }
        postAction(MarketingPreferencesOnboardingEvent.CloseHost)
    }

    private fun showError() {
        // This addNotification is the call delegated to localNotificationObservable, unlike the
        // success message, which goes to globalNotificationObservable.
        addNotification(NotificationStatus.ERROR, notificationTextMapper.notSetLabel)
    }

    /**
     * This method is public, so callers outside the class can end the span too. Clearing the flag
     * before finishSpan means repeated calls finish the span only once.
     */
    fun endSpanIfActive() {
        if (spanActive) {
            spanActive = false
            perfMonitor.finishSpan()
        }
    }

    private fun logClosedWithoutSaving() {
        analyticsHelper.logEvent(AnalyticsEvent.ClosedWithoutSaving)
    }

    private fun updatePermissionAlert() {
        // The permission is read each time the screen is shown, and only the alert visibility
        // derived from it is kept in state.
        val permissionState = getPushPermissionsState.getNotificationPermission()
        updateState { it.copy(isPushPermissionAlertVisible = permissionState.isAlertVisible()) }
    }
}
