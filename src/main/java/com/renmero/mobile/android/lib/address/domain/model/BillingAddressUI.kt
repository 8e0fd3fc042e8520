package com.renmero.mobile.android.lib.address.domain.model

/** The checkout and confirmation screens name the billing address card's model BillingAddressUI. */
typealias BillingAddressUI = AddressForm
