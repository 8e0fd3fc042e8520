/*
 * Registers three update-payment response classes under the polymorphic base
 * UpdatePaymentResponseDtoV3, so a Json decoder built with this module picks the concrete class by
 * the payload's serial name. Java sees the property through
 * PaymentSerializersModule.getSerializersModule().
 */
@file:JvmName("PaymentSerializersModule")

package com.renmero.mobile.android.lib.payment.network

import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentFormResponseDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResponseDtoV3
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentResultResponseDto
import com.renmero.mobile.android.lib.payment.dto.UpdatePaymentSessionResponseDto
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

/** The payment responses that decode by their serial name, as the DI module provides them. */
val serializersModule: SerializersModule = SerializersModule {
    // A serial name outside these three has no serializer registered here, so decoding it fails.
    polymorphic(UpdatePaymentResponseDtoV3::class) {
        subclass(UpdatePaymentFormResponseDto::class)
        subclass(UpdatePaymentResultResponseDto::class)
        subclass(UpdatePaymentSessionResponseDto::class)
    }
}
