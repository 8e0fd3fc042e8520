package com.renmero.mobile.android.feature.address.book.ui

/**
 * What was done to an address in the address book; the repository passes it on to the list.
 */
enum class AddressActionType {
    EDIT,
    DELETE,
}
