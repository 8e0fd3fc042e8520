/*
 * Checks how PerformanceTypeResolver maps a delivery method to a monitoring type, with and without
 * the SLOT_BOOKING_MINI_DDS flag.
 */
package com.renmero.mobile.android.feature.slot.domain

import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.slot.performancemonitoring.model.PerformanceType
import org.junit.Assert.assertEquals
import org.junit.Test

class PerformanceTypeResolverTest {

    /**
     * contentEquals makes the check true only when the resolver asks for SLOT_BOOKING_MINI_DDS
     * alone; asking with any other flag gets false.
     */
    private fun resolver(miniDds: Boolean) = PerformanceTypeResolver(
        IsFeatureEnabledUseCase { flags -> miniDds && flags.contentEquals(arrayOf(FeatureFlag.SLOT_BOOKING_MINI_DDS)) },
    )

    @Test
    fun miniDdsFlagPicksTheMiniDdsVariantOfEachMethod() {
        assertEquals(PerformanceType.MINIDDS_HOME_DELIVERY, resolver(true).resolveMonitoringType(DeliveryMethod.HOME_DELIVERY))
        assertEquals(PerformanceType.MINIDDS_CUSTOMER_COLLECTION, resolver(true).resolveMonitoringType(DeliveryMethod.CUSTOMER_COLLECTION))
    }

    @Test
    fun withoutTheFlagEachMethodGetsItsPlainVariant() {
        assertEquals(PerformanceType.HOME_DELIVERY, resolver(false).resolveMonitoringType(DeliveryMethod.HOME_DELIVERY))
        assertEquals(PerformanceType.CUSTOMER_COLLECTION, resolver(false).resolveMonitoringType(DeliveryMethod.CUSTOMER_COLLECTION))
    }

    @Test
    fun anyOtherMethodFallsBackToHomeDeliveryEvenWithTheFlag() {
        // SHIPPING resolves to plain HOME_DELIVERY even with the flag on.
        assertEquals(PerformanceType.HOME_DELIVERY, resolver(true).resolveMonitoringType(DeliveryMethod.SHIPPING))
    }
}
