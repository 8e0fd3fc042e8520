/*
 * Checks that pricing notifications in a replaced cart reach the screen's notification handler
 * through BasketEventNotifier, and only while the feature check answers true. Each test calls
 * showCartNotifications, which wires a real BasketEventEmitter and ReasonPairMapper, a handler
 * that records what it is asked to show, a feature check with a fixed answer, and a page view
 * tracker with no ids. It starts collectBasketEvents, replaces the basket with the given DTOs,
 * lets the collector run once, cancels it and returns the recorded pairs. The collector must be
 * running before replaceBasket is called.
 */
package com.renmero.mobile.android.feature.basket

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.basket.data.mapper.ReasonPairMapper
import com.renmero.mobile.android.feature.basket.data.repository.BasketEventEmitter
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationDto
import com.renmero.mobile.core.basket.data.datasource.network.dto.PricingNotificationTypeDto
import java.util.UUID
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The cart's pricing notifications reach the basket screen as notifications while the PBPM flag is
 * on: removed loyalty points as a warning, a payment method promotion as a success.
 */
class BasketEventNotifierTest {

    /**
     * Keeps each addNotification call as its status paired with the text's string form, in call
     * order, and ignores closeAction; the other members do nothing, and observeNotifications
     * returns a new flow on each call.
     */
    private class Notifications : NotificationHandler {
        val shown = mutableListOf<Pair<NotificationStatus, String>>()
        override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) {
            shown += status to text.toString()
        }
        override fun clear() = Unit
        override fun observeNotifications(): StateFlow<*> = MutableStateFlow(Unit)
        override fun removeNotification(id: UUID) = Unit
        override fun dismissNotification(id: UUID) = Unit
    }

    /**
     * Reports no current or last page view id and an event flow that completes without items;
     * createPageViewId returns a new random id on each call.
     */
    private object NoPageViews : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID()
        override fun getCurrentPageViewId(): UUID? = null
        override fun getLastPageViewId(): UUID? = null
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) = Unit
    }

    private fun showCartNotifications(pbpmEnabled: Boolean, vararg dtos: PricingNotificationDto): List<Pair<NotificationStatus, String>> {
        val emitter = BasketEventEmitter(ReasonPairMapper())
        val notifications = Notifications()
        val notifier = BasketEventNotifier(
            emitter,
            notifications,
            object : IsFeatureEnabledUseCase {
                // Gives the same fixed answer for any flags asked about, so a single boolean turns
                // the whole notifier path on or off.
                override fun isEnabled(vararg featureFlags: FeatureFlag) = pbpmEnabled
            },
            NoPageViews,
            { null },
        )
        runBlocking {
            // UNDISPATCHED runs the collector in the current thread until it first suspends, so
            // collection has already begun when the basket is replaced on the next line.
            val collecting = launch(start = CoroutineStart.UNDISPATCHED) { notifier.collectBasketEvents() }
            emitter.replaceBasket(dtos.toList())
            // runBlocking runs on one thread, so the collector handles the emitted basket only
            // when this coroutine gives up the thread here, before the cancel.
            yield()
            // runBlocking waits for its child coroutines, so the still-collecting job must be
            // cancelled or this block would not return.
            collecting.cancel()
        }
        // Read after runBlocking has returned, so it holds every notification the collector added.
        return notifications.shown
    }

    @Test
    fun pricingNotificationsShowWithTheirStatus() {
        val shown = showCartNotifications(
            true,
            PricingNotificationDto(PricingNotificationTypeDto.LOYALTY_POINTS_REMOVED, "points removed"),
            PricingNotificationDto(PricingNotificationTypeDto.PROMOTION_BY_PAYMENT_METHOD_APPLIED, "promotion applied"),
        )

        // Order follows the DTOs: LOYALTY_POINTS_REMOVED becomes WARNING and
        // PROMOTION_BY_PAYMENT_METHOD_APPLIED becomes SUCCESS, each keeping its own text.
        assertEquals(
            listOf(NotificationStatus.WARNING to "points removed", NotificationStatus.SUCCESS to "promotion applied"),
            shown,
        )
    }

    @Test
    fun nothingShowsWhileTheFlagIsOff() {
        val shown = showCartNotifications(
            false,
            PricingNotificationDto(PricingNotificationTypeDto.LOYALTY_POINTS_REMOVED, "points removed"),
        )

        // With the check answering false the same DTO adds nothing to the handler.
        assertEquals(emptyList<Pair<NotificationStatus, String>>(), shown)
    }
}
