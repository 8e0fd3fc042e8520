package com.renmero.mobile.android.core.common.domain.model

/**
 * Placing an order failed because the checkout was adjusted (its contents or totals changed) and must be reviewed.
 */
class CheckoutAdjustmentException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
