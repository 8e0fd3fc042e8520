package com.renmero.mobile.android.core.common.domain.model.payments

import kotlinx.serialization.Serializable

/**
 * The 3DS step a PSP session asks for; the braintree PaymentMapper turns SKIP into no step,
 * REQUEST into a requested and ENFORCE into an enforced one.
 */
@Serializable
enum class RequiredAuthenticationAction {
    SKIP,
    REQUEST,
    ENFORCE,
}
