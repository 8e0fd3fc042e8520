package com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout

/** Two importers name the checkout result DTO from this package; it is the lib checkout one. */
typealias CheckoutCompleteDto = com.renmero.mobile.android.lib.checkout.data.CheckoutCompleteDto
