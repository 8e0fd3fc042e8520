/*
 * Reports analytics for the small order charge sheet. Each of its three event types is sent with
 * the current page view id and basket order id. Construction triggers the Displayed event, and the
 * fragment's handlers call the public methods for close and learn-more.
 */
package com.renmero.mobile.android.feature.basket.ui.soc

import androidx.lifecycle.ViewModel
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.lib.basket.analytics.BasketEventTracker
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SmallOrderChargeViewModel @Inject constructor(
    private val getCurrentBasket: BasketSnapshotProvider,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val smallOrderChargeEventReporter: BasketEventTracker,
) : ViewModel() {

    /**
     * Displayed is tracked once for each ViewModel instance, when it is constructed.
     */
    init {
        trackDisplayed()
    }

    fun trackClosed() = trackEvent(type = SmallOrderChargeEventType.Closed)

    fun trackLearnMoreClicked() = trackEvent(type = SmallOrderChargeEventType.LearnMoreClicked)

    private fun trackDisplayed() = trackEvent(type = SmallOrderChargeEventType.Displayed)

    /**
     * When the provider returns no basket snapshot, the order id sent is null.
     */
    private fun trackEvent(type: SmallOrderChargeEventType) = smallOrderChargeEventReporter.trackItemEvent(
        pageViewEventReporterHelper.getCurrentPageViewId(),
        getCurrentBasket()?.orderId,
        type,
    )
}
