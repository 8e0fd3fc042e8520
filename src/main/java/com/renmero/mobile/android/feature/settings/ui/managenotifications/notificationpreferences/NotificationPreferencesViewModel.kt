/*
 * Runs the notification preferences screen: the state starts from the saved-state handle, and user
 * actions either change that state or post one-shot effects. For an OspManaged section, toggles
 * only edit the section held in state. Navigating up maps that section to domain preferences and
 * saves it inside a performance trace, then shows a success or error toast. Opening a URL or
 * leaving for settings starts a performance span and sets a pending flag. The next onResume ends
 * that span once and clears the flag. A page-view id from analytics is passed to the content block
 * tracker and later tagged onto content block deep links.
 */
package com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.domain.model.NotificationPreferences as UpdateNotificationPreferences
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPermissionUseCase
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesMapper
import com.renmero.mobile.android.feature.settings.domain.usecase.NotificationPreferencesSaver
import com.renmero.mobile.android.feature.settings.domain.usecase.SectionPreferenceUpdater
import com.renmero.mobile.android.feature.settings.performancemonitoring.breadcrumb.NotificationPreferences
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.AnalyticsEvent
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.NotificationPreferencesAnalytics
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.analytics.SectionAnalyticsProperty
import com.renmero.mobile.android.feature.settings.ui.managenotifications.notificationpreferences.performancemonitoring.PerformanceMonitorWrapper
import com.renmero.mobile.android.feature.settings.ui.mapper.PreferencesLabelMapper
import com.renmero.mobile.android.lib.common.uri.DeepLinkHandler
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import java.time.ZonedDateTime
import java.util.concurrent.CancellationException

@HiltViewModel
internal class NotificationPreferencesViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val setNotificationPreferences: NotificationPreferencesSaver,
    private val analyticsHelper: NotificationPreferencesAnalytics,
    private val notificationController: NotificationHandler,
    private val contentBlockViewModelDelegate: ContentBlockTracker,
    private val uriLauncher: UriNavigator,
    private val getUpdateNotificationPreferencesFromSection: NotificationPreferencesMapper,
    private val updateNotificationPreferencesSectionCheckState: SectionPreferenceUpdater,
    private val getPushPermissionsState: NotificationPermissionUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val notificationTextMapper: PreferencesLabelMapper,
    private val perfMonitor: PerformanceMonitorWrapper,
    val uriHandler: DeepLinkLauncher,
    val customTabUriHandler: DeepLinkHandler,
) : BaseViewModel<NotificationPreferencesViewState>(NotificationPreferencesStateFactory.createUiState(savedStateHandle)),
    NotificationPreferencesListener {

    /**
     * Eager sharing collects the analytics id flow from construction onward. Each new id goes to
     * the content block tracker, and the latest one is kept for onSaveClicked. The value is null
     * until the first emission.
     */
    private val pageViewId = analyticsHelper.uuidFlow
        .onEach(contentBlockViewModelDelegate::setPageViewId)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * These flags pair each started span with exactly one end call. Without them, every resume
     * would end a span that may never have been started.
     */
    private var urlOpenPending = false
    private var settingsOpenPending = false

    init {
        trackScreenView()
        observePageViewId()
    }

    /**
     * The second span started here is ended by flushSettingsOpenTrack when the screen resumes
     * after settings.
     */
    override fun onBackClicked() {
        perfMonitor.recordBreadcrumb(NotificationPreferences.OpenSettingsClick)
        settingsOpenPending = true
        perfMonitor.startSecondSpan()
        postAction(PreferencesEffect.OpenSettings)
    }

    override fun onNavigateUp() {
        // Saving applies only to OspManaged sections. Any other section returns before logging or
        // saving anything.
        val section = state.value.section as? NotificationPreferencesSection.OspManaged ?: return
        val notificationPreferences = getUpdateNotificationPreferencesFromSection.toDomainPreferences(section)
        analyticsHelper.logEvent(
            AnalyticsEvent.SaveChangesButtonClicked(section.type, notificationPreferences),
        )
        perfMonitor.recordBreadcrumb(NotificationPreferences.SaveChangesClick)
        viewModelScope.launch {
            updateState { it.copy(isSavingChanges = true) }

            // The trace is named after the section type, so a type named MARKETING is traced as
            // "marketing".
            val sectionId = section.type.name.lowercase()
            val result = perfMonitor.traceOperation(sectionId) {
                // Cancellation is rethrown; any other error becomes a failed result
                try {
                    setNotificationPreferences.save(notificationPreferences)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.Failure(e)
                }
            }
            // Only Success and Failure produce a toast; any other result just clears the saving
            // flag.
            if (result is Result.Success) {
                showSavedMessage(section.type, notificationPreferences)
            }
            if (result is Result.Failure) {
                showError(result.error)
            }

            updateState { it.copy(isSavingChanges = false) }
        }
    }

    /**
     * The first span starts before the URL opens and is ended by flushUrlOpenTrack on the next
     * resume.
     */
    override fun onSectionSelected(url: String) {
        analyticsHelper.logEvent(AnalyticsEvent.ManageButtonClicked)
        perfMonitor.recordBreadcrumb(NotificationPreferences.ManageClick)
        urlOpenPending = true
        perfMonitor.startFirstSpan()
        uriLauncher.openUrl(url)
    }

    override fun onToggleChanged(id: String, checked: Boolean) {
        // A toggle only replaces the section in state; nothing is persisted until onNavigateUp
        // saves it.
        val section = state.value.section as? NotificationPreferencesSection.OspManaged ?: return
        perfMonitor.recordBreadcrumb(NotificationPreferences.CheckboxSelectionChange(id, checked))
        val updated = updateNotificationPreferencesSectionCheckState.withPreferenceChecked(section, id, checked)
        updateState { it.copy(section = updated) }
    }

    override fun onSaveClicked() {
        // No content block in state, or a block without a URI, means no effect is posted.
        state.value.contentBlock?.let { contentBlock ->
            val newTraceId = pageViewId.value?.let(contentBlockViewModelDelegate::replaceId)
            val extraParams = buildMap {
                put("source", PageViewEvent.Source.CONTENT_BLOCK)
                if (newTraceId != null) {
                    put("sourceEventId", newTraceId)
                }
            }
            contentBlock.contentBlock.uri?.let { destUri ->
                postAction(PreferencesEffect.LaunchDeeplink(destUri, extraParams))
            }
        }
    }

    private fun observePageViewId() {
        viewModelScope.launch {
            // Every content block the tracker delivers is copied into the view state.
            contentBlockViewModelDelegate.executeWithScope(viewModelScope) { contentBlock ->
                updateState { it.copy(contentBlock = contentBlock) }
            }
        }
    }

    /**
     * The page view is logged and pending spans are closed first. Then the push-permission alert
     * is refreshed, so after returning from system settings it shows the current permission.
     */
    fun onResume() {
        trackPage()
        flushUrlOpenTrack()
        flushSettingsOpenTrack()
        showNewContentIfNeeded()
    }

    private fun showError(throwable: Throwable) {
        Timber.e(throwable)
        showErrorMessage(notificationTextMapper.notSetLabel)
    }

    private fun showSavedMessage(
        sectionId: NotificationPreferencesSection.Type,
        sectionPreferences: UpdateNotificationPreferences,
    ) {
        val now = ZonedDateTime.now()
        // The label depends on the first preference's checked state. An empty list counts as
        // unchecked.
        val isChecked = sectionPreferences.preferencesToUpdate.firstOrNull()?.isChecked ?: false
        val message = notificationTextMapper.getLabel(sectionId, now, isChecked)
        showSuccessMessage(message)
    }

    /**
     * This is called once from init and logs whether the section in the initial state is an
     * external marketing flow.
     */
    internal fun trackScreenView() {
        analyticsHelper.logSectionEvent(
            SectionAnalyticsProperty.IsExternalMarketingFlow(state.value.section),
        )
    }

    private fun flushSettingsOpenTrack() {
        if (settingsOpenPending) {
            settingsOpenPending = false
            perfMonitor.endSecondSpan()
        }
    }

    /**
     * The alert visibility is updated only for an OspManaged section with the new-content flag on;
     * otherwise it keeps its previous value.
     */
    private fun showNewContentIfNeeded() {
        (state.value.section as? NotificationPreferencesSection.OspManaged)
            ?.takeIf {
                isFeatureEnabled(FeatureFlag.NOTIFICATION_PREFERENCES_NEW_CONTENT)
            }
            ?.also {
                val permission = getPushPermissionsState.getNotificationPermission()
                updateState { it.copy(isPushPermissionAlertVisible = permission.isAlertVisible()) }
            }
    }

    /**
     * Each toast is also logged with its text, so errors and successes show up alike in analytics.
     */
    internal fun showErrorMessage(text: String) {
        notificationController.addNotification(NotificationStatus.ERROR, text)
        analyticsHelper.logEvent(AnalyticsEvent.ToastNotificationDisplayedPage(text))
    }

    internal fun showSuccessMessage(text: String) {
        notificationController.addNotification(NotificationStatus.SUCCESS, text)
        analyticsHelper.logEvent(AnalyticsEvent.ToastNotificationDisplayedPage(text))
    }

    private fun flushUrlOpenTrack() {
        if (urlOpenPending) {
            urlOpenPending = false
            perfMonitor.endFirstSpan()
        }
    }

    internal fun trackPage() {
        // A MARKETING section is tracked as marketing preferences; every other type is tracked as
        // order notifications.
        val pageId = when (state.value.section.type) {
            NotificationPreferencesSection.Type.MARKETING -> PageId.MARKETING_PREFERENCES
            else -> PageId.ORDER_NOTIFICATIONS
        }
        analyticsHelper.trackPageView(pageId)
    }
}
