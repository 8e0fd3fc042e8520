/*
 * Holds the stored theme mode for the appearance screen, saves a new one, and reports page views.
 * themeMode turns the observe use case's flow into a StateFlow that starts collecting when the
 * view model is built. onUpdateDetails writes through the update use case and then posts a success
 * or error notification with a localized message. The screen calls trackScreenView on each resume.
 */
package com.renmero.mobile.android.feature.appearancesettings.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.ui.theme.ThemeMode
import com.renmero.mobile.android.feature.appearancesettings.domain.usecase.UpdateAppearanceSettingsUseCase
import com.renmero.mobile.android.lib.appearancesettings.domain.usecase.ObserveAppearanceSettingsUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class AppearanceSettingsViewModel @Inject constructor(
    getThemeMode: ObserveAppearanceSettingsUseCase,
    private val setThemeMode: UpdateAppearanceSettingsUseCase,
    private val saltNotificationObservable: NotificationHandler,
    private val resources: Resources,
    private val pageViewEventReporterHelper: PageViewTracker,
) : ViewModel() {

    /**
     * Eagerly starts collecting at construction and keeps going until viewModelScope is cancelled,
     * so the value is ready before the screen subscribes. FollowSystem is exposed only until the
     * first emission.
     */
    val themeMode: StateFlow<ThemeMode> = getThemeMode().stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ThemeMode.FollowSystem,
    )

    fun onUpdateDetails(selectedMode: ThemeMode) {
        viewModelScope.launch {
            val result = try {
                setThemeMode.updateTheme(selectedMode)
                Result.success(Unit)
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancelling viewModelScope ends the coroutine, instead of being
                // turned into a failure that would show an error notification.
                throw cancellation
            } catch (error: Throwable) {
                // Any other throwable from updateTheme becomes a failure value. The coroutine then
                // finishes normally and the user sees the error message.
                Result.failure(error)
            }
            // Exactly one of the two notifications is posted per call, and its text is read from
            // resources at that moment.
            result.onSuccess {
                saltNotificationObservable.addNotification(
                    NotificationStatus.SUCCESS,
                    resources.getString(ResourceIds.appearance_settings_update_success)
                )
            }.onFailure {
                saltNotificationObservable.addNotification(
                    NotificationStatus.ERROR,
                    resources.getString(ResourceIds.appearance_settings_update_error)
                )
            }
        }
    }

    fun trackScreenView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.APPEARANCE_SETTINGS))
    }
}
