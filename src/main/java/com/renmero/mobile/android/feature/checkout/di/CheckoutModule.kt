package com.renmero.mobile.android.feature.checkout.di

import com.renmero.mobile.android.lib.checkout.model.data.network.checkoutSerializersModule
import kotlinx.serialization.modules.SerializersModule

/**
 * The companion exposes the shared serializers module without needing an instance of this abstract
 * class.
 */
abstract class CheckoutModule {

    companion object {

        fun checkoutSerializers(): SerializersModule = checkoutSerializersModule
    }
}
