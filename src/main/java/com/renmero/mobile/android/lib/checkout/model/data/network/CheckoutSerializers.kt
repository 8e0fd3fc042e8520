/*
 * Registers the concrete checkout result DTOs under their shared base type so
 * kotlinx.serialization can encode and decode CheckoutResultDto polymorphically, and exposes the
 * same module through a top-level getter.
 */
package com.renmero.mobile.android.lib.checkout.model.data.network

import com.renmero.mobile.android.lib.checkout.data.CheckoutBraintreeDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
import com.renmero.mobile.android.lib.checkout.data.CheckoutResultDto
import com.renmero.mobile.android.lib.checkout.data.PspWeb3DSChallengeRequestedDto
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

internal object CheckoutSerializers {

    val serializersModule: SerializersModule = SerializersModule {
        // A payload is decoded only if its class discriminator matches one of these three
        // subclasses; any other value fails at runtime.
        polymorphic(CheckoutResultDto::class) {
            subclass(CheckoutCompleteDto::class)
            subclass(CheckoutBraintreeDto::class)
            subclass(PspWeb3DSChallengeRequestedDto::class)
        }
    }
}

/** The checkout serializers module as the DI module reads it. */
val checkoutSerializersModule: SerializersModule get() = CheckoutSerializers.serializersModule
