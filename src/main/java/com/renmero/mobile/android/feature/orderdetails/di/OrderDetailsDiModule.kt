/*
 * Exposes the order details serializers module through a companion function, so it can be obtained
 * without an instance.
 */
package com.renmero.mobile.android.feature.orderdetails.di

import com.renmero.mobile.android.lib.order.details.data.OrderDetailsSerializers
import kotlinx.serialization.modules.SerializersModule

internal abstract class OrderDetailsDiModule {

    companion object {

        fun serializersModule(): SerializersModule = OrderDetailsSerializers.module
    }
}
