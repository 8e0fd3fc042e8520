/*
 * Holds serializable session data for a payment: a client token, provider name, amount and
 * payment-method config, plus an optional 3-D Secure payload, nonce and operation type.
 */
package com.renmero.mobile.android.core.common.data.payment

import com.renmero.mobile.android.core.common.domain.model.payments.OperationType
import com.renmero.mobile.android.core.common.domain.model.payments.RequiredAuthenticationAction
import kotlinx.serialization.Serializable

/**
 * When absent from the input, requiredAuthenticationAction decodes as SKIP and vaultManager as
 * false.
 */
@Serializable
internal data class PspSessionDto(
    val clientToken: String,
    val pspName: String,
    val amount: AmountDto,
    val requiredAuthenticationAction: RequiredAuthenticationAction = RequiredAuthenticationAction.SKIP,
    val vaultManager: Boolean? = false,
    val paymentMethodsConfig: PaymentMethodsConfigDto,
    val threeDSecureInfoPayload: ThreeDSecureInfoPayloadDto?,
    val nonce: String?,
    val operationType: OperationType?,
)
