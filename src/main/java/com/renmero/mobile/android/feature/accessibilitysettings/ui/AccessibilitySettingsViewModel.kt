/*
 * Drives the accessibility settings screen by fetching settings from the repository, exposing the
 * screen state as a StateFlow of Loading, Idle or Error, letting the user pick a notification
 * timeout and saving that choice. A fetch starts as soon as the view model is built and can be
 * rerun; a successful fetch builds the timeout options and the stored value into Idle. Selections
 * change only an Idle state. A save moves to Loading with the current data and returns to Idle
 * with that same data on either outcome, reporting the result through the delegated notification
 * handler. Each fetch and save is timed by a performance span, and user actions are recorded as
 * breadcrumbs.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.ErrorMessageProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeoutLabelProvider
import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeoutOption
import com.renmero.mobile.android.feature.accessibilitysettings.notificationtimeout.NotificationTimeouts
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.AccessibilitySettingsPerformanceMonitor
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.breadcrumb.BreadcrumbEvent.SelectionChange
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.breadcrumb.BreadcrumbEvent.UpdateDetailsClick
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.span.PerformanceSpan.AccessibilitySettingsLoad
import com.renmero.mobile.android.feature.accessibilitysettings.performancemonitoring.span.PerformanceSpan.AccessibilitySettingsSave
import com.renmero.mobile.android.feature.accessibilitysettings.ui.AccessibilitySettingsUiState.Error
import com.renmero.mobile.android.feature.accessibilitysettings.ui.AccessibilitySettingsUiState.Idle
import com.renmero.mobile.android.feature.accessibilitysettings.ui.AccessibilitySettingsUiState.Loading
import com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsRepository
import com.renmero.mobile.android.lib.accessibilitysettings.data.AccessibilitySettingsUpdate
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The NotificationHandler members, such as addNotification, are forwarded to the injected handler,
 * so callers can reach them through this view model.
 */
@HiltViewModel
internal class AccessibilitySettingsViewModel @Inject constructor(
    private val notificationTimeoutMapper: NotificationTimeoutLabelProvider,
    private val preferenceStore: AppPreferences,
    private val accessibilitySettingsRepository: AccessibilitySettingsRepository,
    private val resources: Resources,
    private val errorMessageProvider: ErrorMessageProvider,
    private val dispatchers: AppCoroutinesDispatchers,
    private val perfMonitor: AccessibilitySettingsPerformanceMonitor,
    private val notificationObservable: NotificationHandler,
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * Starts in Loading with no data because init launches the first fetch right away.
     */
    private val mutableState = MutableStateFlow<AccessibilitySettingsUiState>(Loading(accessibilitySettingsData = null))
    val state: StateFlow<AccessibilitySettingsUiState> = mutableState.asStateFlow()

    init {
        loadSettings()
    }

    fun loadSettings() {
        // Resets to Loading with null data, so a retry after Error shows no stale content while
        // the fetch runs.
        mutableState.value = Loading(accessibilitySettingsData = null)
        perfMonitor.startSpan(AccessibilitySettingsLoad)
        // Runs on the IO dispatcher; writing to MutableStateFlow.value from that thread is allowed
        // because StateFlow is thread-safe.
        viewModelScope.launch(dispatchers.io) {
            runCatching {
                accessibilitySettingsRepository.fetchSettings()
            }.onFailure {
                // runCatching also catches coroutine cancellation, for example when viewModelScope
                // is cleared, so it is rethrown here instead of being shown as an Error state.
                if (it is CancellationException) throw it
                // Passing the throwable ends the span as failed; the success path passes null.
                perfMonitor.endSpan(AccessibilitySettingsLoad, it)
                mutableState.value = Error(
                    errorMessage = errorMessageProvider.errorMessage(it),
                )
            }.onSuccess {
                perfMonitor.endSpan(AccessibilitySettingsLoad, null)

                // The timeout options and the stored timeout are only read once the fetch succeeds, so
                // IdleState always carries them.
                val timeouts = NotificationTimeouts.getTimeoutValues().map { notificationTimeoutMapper.createOption(it) }
                // The value from getTimeSlot is passed through as the second argument of
                // AccessibilitySettingsData, unchanged.
                val versionCode = preferenceStore.getTimeSlot()

                val accessibilitySettingsData = AccessibilitySettingsData(timeouts, versionCode)
                mutableState.value = Idle(
                    accessibilitySettingsData = accessibilitySettingsData,
                )
            }
        }
    }

    fun retryLastSave() {
        perfMonitor.recordBreadcrumb(UpdateDetailsClick)
        // Retry works only from Idle, so taps during Loading or Error do nothing. The breadcrumb
        // above is still recorded for those ignored taps.
        val state = mutableState.value as? Idle ?: return
        val notificationTimeoutSeconds = state.accessibilitySettingsData?.selectedNotificationTimeout?.seconds
        // Both the data and a selected timeout must be present. With no option selected, nothing
        // is saved.
        if (state.accessibilitySettingsData != null && notificationTimeoutSeconds != null) {
            saveNotificationTimeout(state.accessibilitySettingsData, notificationTimeoutSeconds)
        }
    }

    fun selectNotificationTimeout(option: NotificationTimeoutOption) {
        perfMonitor.recordBreadcrumb(SelectionChange(option.displayName))
        // update applies the change atomically. Any state other than Idle, such as Loading during
        // a save, is returned unchanged, so the selection is dropped.
        mutableState.update { currentState ->
            if (currentState is Idle) {
                val updatedAccessibilitySettings = currentState
                    .accessibilitySettingsData
                    .selectNotificationTimeout(option)
                Idle(
                    accessibilitySettingsData = updatedAccessibilitySettings,
                )
            } else {
                currentState
            }
        }
    }

    fun saveNotificationTimeout(accessibilitySettingsData: AccessibilitySettingsData, notificationTimeoutSeconds: Int) {
        // Called before the state change and the new save start.
        clear()
        mutableState.update {
            // Keeps the data being saved in Loading so the screen can keep showing the chosen
            // option while the request runs.
            Loading(
                accessibilitySettingsData = accessibilitySettingsData,
            )
        }
        perfMonitor.startSpan(AccessibilitySettingsSave)
        viewModelScope.launch(dispatchers.io) {
            // The update sends only the timeout in seconds. Other fields of the data are not saved
            // here.
            val accessibilitySettingsUpdate = AccessibilitySettingsUpdate(
                notificationTimeoutSeconds = notificationTimeoutSeconds,
            )
            runCatching {
                accessibilitySettingsRepository.saveSettings(accessibilitySettingsUpdate)
            }.onFailure {
                if (it is CancellationException) throw it
                perfMonitor.endSpan(AccessibilitySettingsSave, it)
                addNotification(NotificationStatus.ERROR, errorMessageProvider.errorMessage(it))
                // A failed save still returns to Idle with the chosen data rather than the
                // previously stored value, so retryLastSave can send the same selection again.
                mutableState.update {
                    Idle(
                        accessibilitySettingsData = accessibilitySettingsData,
                    )
                }
            }.onSuccess {
                perfMonitor.endSpan(AccessibilitySettingsSave, null)
                // The success message comes from resources, while the error text above comes from
                // errorMessageProvider for the specific throwable.
                addNotification(NotificationStatus.SUCCESS, resources.getString(R.string.settings_saved_message))
                mutableState.update {
                    Idle(
                        accessibilitySettingsData = accessibilitySettingsData,
                    )
                }
            }
        }
    }
}
