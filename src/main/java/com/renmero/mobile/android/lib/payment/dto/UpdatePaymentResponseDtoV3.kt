/*
 * Sealed root of the update-payment replies, decoded polymorphically by each subclass's
 * SerialName.
 */
package com.renmero.mobile.android.lib.payment.dto

import kotlinx.serialization.Serializable

@Serializable
internal sealed interface UpdatePaymentResponseDtoV3
