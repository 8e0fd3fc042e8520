/*
 * Checks OrderTypeMapper.mapOrderType: each DeliveryTrackingType decoded from its JSON name maps
 * to the DeliveryTracking constant of the same name, and a null type falls back to
 * MULTI_STOP_ROUTE or NONE depending on whether ORDER_TRACKING_DEV is on. A hand-written
 * IsFeatureEnabledUseCase sets that flag per mapper.
 */
package com.renmero.mobile.android.core.common.data.dto

import com.renmero.mobile.android.core.common.domain.model.order.DeliveryTracking
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.rest.parsing.ParserConfig
import com.renmero.mobile.android.lib.order.details.domain.mapper.OrderTypeMapper
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tracking type an order DTO carries picks the order's DeliveryTracking. */
class DeliveryTrackingTypeTest {

    private val json = ParserConfig.createDefaultJson()

    @Test
    fun eachWireTypeMapsToTheTrackingOfTheSameName() {
        val mapper = OrderTypeMapper(flags(devTracking = false))
        for (type in DeliveryTrackingType.entries) {
            // Decoding from the quoted constant name shows each entry's serial name equals its
            // Kotlin name.
            val decoded = json.decodeFromString(DeliveryTrackingType.serializer(), "\"${type.name}\"")
            assertEquals(DeliveryTracking.valueOf(type.name), mapper.mapOrderType(decoded))
        }
    }

    @Test
    fun noTrackingTypeFallsBackOnTheDevFlag() {
        assertEquals(DeliveryTracking.MULTI_STOP_ROUTE, OrderTypeMapper(flags(devTracking = false)).mapOrderType(null))
        assertEquals(DeliveryTracking.NONE, OrderTypeMapper(flags(devTracking = true)).mapOrderType(null))
    }

    private fun flags(devTracking: Boolean) = object : IsFeatureEnabledUseCase {
        // Reports enabled only when devTracking is true and ORDER_TRACKING_DEV is among the flags
        // asked about; any other flag reads as off.
        override fun isEnabled(vararg featureFlags: FeatureFlag): Boolean = devTracking && FeatureFlag.ORDER_TRACKING_DEV in featureFlags
    }
}
