package com.renmero.mobile.android.lib.address.domain.model

/** The billing address form's tabs: an individual's address or a company's (which adds the tax number). */
enum class AddressSlotData {
    Individual,
    Company,
}
