package com.renmero.mobile.android.lib.address.domain.model

/**
 * The fields of the billing address form. A field's key in the form maps is its toString() (the constant's name).
 */
enum class AddressField {
    FULL_NAME,
    COMPANY_NAME,
    TAX_NUMBER,
    STREET_NAME_AND_NUMBER,
    APARTMENT,
    POSTAL_CODE,
    CITY,
}
