/*
 * Tests SlotConfirmationHandler.onSlotSelected with a fake text mapper whose strings echo their
 * inputs, and a fake notification handler that records each addNotification call as a status and
 * text pair in shown. handler builds a handler whose flag check is true only when every asked flag
 * is among its arguments. Each call here posts a success notice with the formatted slot date. An
 * info notice with the minimum spend follows only in the one case where tracking and MIN_SPEND are
 * on and MIN_SPEND_CHANGE_LABEL is off.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.slot.mapper.SlotTextMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.fake
import java.time.ZonedDateTime
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** A selected slot is confirmed; the minimum spend notice follows only with tracking on, MIN_SPEND on and MIN_SPEND_CHANGE_LABEL off, its label variant by TAX_NOTES. */
class SlotConfirmationHandlerTest {

    /**
     * The list is cleared between scenarios so that each assertion sees only the notices of its
     * own calls.
     */
    private val shown = mutableListOf<Pair<NotificationStatus, String>>()
    /**
     * The fake answers null for every method and records only the first two arguments of
     * addNotification.
     */
    private val notifications = fake<NotificationHandler> { name, args ->
        if (name == "addNotification") shown += (args!![0] as NotificationStatus) to args[1].toString()
        null
    }
    /**
     * Forty euros keep the currency's two decimals, so the label prints the amount as 40.00.
     */
    private val minimum = TaxationMoney(Money.of(CurrencyUnit.EUR, 40.0), null)
    /**
     * formatSlotDate echoes this value, so the expected success text is "slot " followed by start.
     */
    private val start = ZonedDateTime.parse("2026-12-24T10:00:00Z")

    /**
     * formatCarrierLabel writes its first argument after "tax=", which shows the TAX_NOTES choice
     * the handler passed; every other mapper method answers null.
     */
    private fun handler(vararg on: FeatureFlag) = SlotConfirmationHandler(
        fake<SlotTextMapper> { name, args ->
            when (name) {
                "formatSlotDate" -> "slot ${args!![0]}"
                "formatCarrierLabel" -> "min ${(args!![1] as TaxationMoney).money.amount} tax=${args[0]}"
                else -> null
            }
        },
        fake<EventIdProvider>(), fake<BasketSnapshotProvider>(), fake<PageViewTracker>(),
        object : IsFeatureEnabledUseCase {
            // With no flags passed to handler, every check except an empty one is false.
            override fun isEnabled(vararg featureFlags: FeatureFlag) = featureFlags.all { it in on }
        },
    )

    @Test
    fun theMinimumSpendNoticeFollowsTrackingAndItsFlags() {
        // With tracking off, only the success notice appears even though MIN_SPEND is on.
        handler(FeatureFlag.MIN_SPEND).onSlotSelected(minimum, start, false, notifications)
        assertEquals(listOf(NotificationStatus.SUCCESS to "slot $start"), shown)

        shown.clear()
        // With tracking, MIN_SPEND and TAX_NOTES on, the info notice follows the success one and
        // its first mapper argument is true.
        handler(FeatureFlag.MIN_SPEND, FeatureFlag.TAX_NOTES).onSlotSelected(minimum, start, true, notifications)
        assertEquals(listOf(NotificationStatus.SUCCESS to "slot $start", NotificationStatus.INFO to "min 40.00 tax=true"), shown)

        shown.clear()
        // MIN_SPEND_CHANGE_LABEL on suppresses the info notice.
        handler(FeatureFlag.MIN_SPEND, FeatureFlag.MIN_SPEND_CHANGE_LABEL).onSlotSelected(minimum, start, true, notifications)
        // With no flags on, MIN_SPEND is off, so again only the success notice appears.
        handler().onSlotSelected(minimum, start, true, notifications)
        // One success notice from each of the two calls, and no info notice.
        assertEquals(listOf(NotificationStatus.SUCCESS to "slot $start", NotificationStatus.SUCCESS to "slot $start"), shown)
    }
}
