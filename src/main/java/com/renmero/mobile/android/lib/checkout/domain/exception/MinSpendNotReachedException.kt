package com.renmero.mobile.android.lib.checkout.domain.exception

/** Checkout names the REST error for a basket below the minimum spend from this package. */
typealias MinSpendNotReachedException =
    com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.BasketUnderThresholdException
