package com.renmero.mobile.android.lib.checkout.domain.exception

/** Checkout names the REST error for a slot that can no longer be delivered from this package. */
typealias SlotNotDeliverableException =
    com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.SlotNotDeliverableException
