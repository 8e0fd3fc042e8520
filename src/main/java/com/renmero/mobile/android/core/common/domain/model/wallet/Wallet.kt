package com.renmero.mobile.android.core.common.domain.model.wallet

/**
 * paymentMethods elements are untyped and may be null.
 */
public data class Wallet(
    val isExternal: Boolean,
    val paymentMethods: List<Any?>,
)
