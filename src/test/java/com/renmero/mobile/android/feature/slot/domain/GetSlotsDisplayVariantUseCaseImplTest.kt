/*
 * Checks which SlotStrategy the use case picks for a slot grid from the delivery method, the mix
 * of slots and three flags. Each call builds a fresh use case whose flag check is true only when
 * every flag asked for is on. Each assertion then adds one flag or changes one input and reads the
 * strategy.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.time.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy
import com.renmero.mobile.android.lib.slot.domain.StandardSlotSubType
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** The grid's variant: standard unless saver slots are on and home delivery mixes regular and saver slots. */
class GetSlotsDisplayVariantUseCaseImplTest {

    private val start = ZonedDateTime.of(2026, 3, 2, 9, 0, 0, 0, ZoneOffset.UTC)
    private val regular = PricedSlot.Standard(SlotReference("r"), Money.zero(CurrencyUnit.GBP), TimeWindow(start, start.plusHours(1)))
    /**
     * A regular slot plus a copy marked SaverSlot, the one mix the saver variants apply to.
     */
    private val mixed = listOf(regular, regular.copy(slotReference = SlotReference("s"), subType = StandardSlotSubType.SaverSlot))

    /**
     * runBlocking lets a plain test call the suspending invoke.
     */
    private fun variant(method: DeliveryMethod, slots: List<PricedSlot.Standard>, vararg on: FeatureFlag) = runBlocking {
        GetSlotsDisplayVariantUseCaseImpl(IsFeatureEnabledUseCase { requested -> requested.all { it in on } })(method, slots)
    }

    @Test
    fun theSaverFlagsPickTheVariantOfMixedHomeDeliverySlots() {
        assertEquals(SlotStrategy.Standard, variant(DeliveryMethod.HOME_DELIVERY, mixed))
        assertEquals(SlotStrategy.Saver, variant(DeliveryMethod.HOME_DELIVERY, mixed, FeatureFlag.SAVER_SLOTS))
        // Each flag added on top of SAVER_SLOTS moves the pick: first Saver, then Medium, then
        // SaverVariantB.
        assertEquals(SlotStrategy.Medium, variant(DeliveryMethod.HOME_DELIVERY, mixed, FeatureFlag.SAVER_SLOTS, FeatureFlag.MEDIUM_SLOTS))
        assertEquals(
            SlotStrategy.SaverVariantB,
            variant(DeliveryMethod.HOME_DELIVERY, mixed, FeatureFlag.SAVER_SLOTS, FeatureFlag.MEDIUM_SLOTS, FeatureFlag.SAVER_SLOTS_VARIANT_B),
        )
        // Collection, or home delivery with only regular slots, stays Standard even with
        // SAVER_SLOTS on.
        assertEquals(SlotStrategy.Standard, variant(DeliveryMethod.CUSTOMER_COLLECTION, mixed, FeatureFlag.SAVER_SLOTS))
        assertEquals(SlotStrategy.Standard, variant(DeliveryMethod.HOME_DELIVERY, listOf(regular), FeatureFlag.SAVER_SLOTS))
    }
}
