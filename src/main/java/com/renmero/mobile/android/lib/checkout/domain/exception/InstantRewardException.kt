package com.renmero.mobile.android.lib.checkout.domain.exception

/** Checkout names the REST error for gift cards (instant rewards) that fail validation from this package. */
typealias InstantRewardException =
    com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.GiftCardsValidationFailedException
