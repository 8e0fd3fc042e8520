/*
 * Reports settings-page analytics. Each top tab tap becomes a TopTabItemClickedEvent built through
 * the shared page-view reporting helper.
 */
package com.renmero.mobile.android.feature.settings.analytics

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.feature.settings.analytics.events.TopTabItemClickedEvent
import com.renmero.mobile.android.feature.settings.ui.SettingsState
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper

@StabilityInferred(parameters = 0)
class SettingsPageEventReporter(
    private val pageViewEventReporterHelper: PageViewEventReporterHelper
) {

    fun reportOnTopTabItemClickedEvent(topTab: SettingsState.ListItem.TopTabItem) {
        // The helper supplies the lambda's argument, which becomes the event's first value next to
        // the tapped tab.
        pageViewEventReporterHelper {
            TopTabItemClickedEvent(it, topTab)
        }
    }
}
