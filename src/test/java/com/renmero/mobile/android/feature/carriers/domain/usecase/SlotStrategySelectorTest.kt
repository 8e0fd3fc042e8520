/*
 * Checks which SlotStrategy SlotStrategySelector returns for home delivery, given the enabled
 * flags and the priorities of a day's windows. A reflection proxy stands in for the flag use case,
 * so each test simply lists the flags it turns on.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.slot.domain.model.TimeWindow
import com.renmero.mobile.android.lib.slot.domain.SlotPriority
import com.renmero.mobile.android.lib.slot.domain.SlotStrategy
import org.junit.Assert.assertEquals
import org.junit.Test
import java.lang.reflect.Proxy
import java.time.LocalTime

/** Which slot strategy a day gets: saver slots only for mixed home-delivery slots with the flag on. */
class SlotStrategySelectorTest {

    /**
     * The proxy treats its first argument as the array of asked flags and answers true only when
     * all of them are enabled. An empty array would therefore answer true.
     */
    private fun selector(vararg enabled: FeatureFlag) = SlotStrategySelector(
        Proxy.newProxyInstance(IsFeatureEnabledUseCase::class.java.classLoader, arrayOf(IsFeatureEnabledUseCase::class.java)) { _, _, args ->
            (args[0] as Array<*>).all { it in enabled }
        } as IsFeatureEnabledUseCase,
    )

    private fun slot(priority: SlotPriority) = TimeWindow("id", LocalTime.NOON, LocalTime.NOON.plusHours(1), priority)

    /**
     * Mixed means one Regular and one Saver window. The next test shows that Saver windows alone
     * give Standard even with the flag on.
     */
    private val mixed = listOf(slot(SlotPriority.Regular), slot(SlotPriority.Saver))

    @Test
    fun `saver slots need the flag, home delivery and mixed slots`() {
        val saver = selector(FeatureFlag.SAVER_SLOTS)
        assertEquals(SlotStrategy.Saver, saver.selectSlotStrategy(DeliveryMethod.HOME_DELIVERY, mixed))
        assertEquals(SlotStrategy.Standard, saver.selectSlotStrategy(DeliveryMethod.HOME_DELIVERY, listOf(slot(SlotPriority.Saver))))
        // With no flags enabled, the same mixed windows fall back to Standard.
        assertEquals(SlotStrategy.Standard, selector().selectSlotStrategy(DeliveryMethod.HOME_DELIVERY, mixed))
    }

    @Test
    fun `variant B outranks medium slots`() {
        // All three flags on give SaverVariantB. Dropping the variant B flag lets MEDIUM_SLOTS
        // decide instead, which gives Medium.
        assertEquals(
            SlotStrategy.SaverVariantB,
            selector(FeatureFlag.SAVER_SLOTS, FeatureFlag.SAVER_SLOTS_VARIANT_B, FeatureFlag.MEDIUM_SLOTS).selectSlotStrategy(DeliveryMethod.HOME_DELIVERY, mixed),
        )
        assertEquals(SlotStrategy.Medium, selector(FeatureFlag.SAVER_SLOTS, FeatureFlag.MEDIUM_SLOTS).selectSlotStrategy(DeliveryMethod.HOME_DELIVERY, mixed))
    }
}
