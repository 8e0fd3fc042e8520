/*
 * Backs the meal planner screen with a config-supplied animation URL and a handler for the
 * interested button. A tap tracks an analytics event keyed to the current page view id, then sets
 * a success notification with a localized confirmation message. Notifications go through a
 * NotificationController owned by this view model, and the fragment collects its stateFlow to show
 * popups.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.feature.recipes.analytics.event.MealPlannerInterestedButtonClickEvent
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MealPlannerViewModel @Inject constructor(
    private val config: Config,
    private val resources: Resources,
    private val analyticsManager: AnalyticsManager,
    private val pageViewEventReporterHelper: PageViewEventReporterHelper,
) : AutoClearViewModel(), MealPlannerCallBacks {

    /**
     * Created per view model instance, so pending notification state lives as long as the view
     * model.
     */
    private val notificationController = NotificationController()
    val notificationFlow = notificationController.stateFlow

    fun getConfigString() = config.mealPlannerFalseDoorAnimationUrl()

    override fun onInterestedButtonClick() {
        // When no page view id is current, tracking is skipped but the confirmation notification
        // is still shown.
        pageViewEventReporterHelper.currentPageViewId()?.let { pageViewEvent ->
            analyticsManager.track(MealPlannerInterestedButtonClickEvent(pageViewEvent))
        }
        showNotification(NotificationData.Status.SUCCESS, resources.getString(R.string.meal_planner_interest_confirmation))
    }

    fun showNotification(status: NotificationData.Status, message: CharSequence) {
        // Launched in viewModelScope so the update is cancelled once the view model is cleared;
        // closeOnTap lets a tap dismiss it.
        viewModelScope.launch {
            notificationController.setData(status, message, closeOnTap = true)
        }
    }
}
