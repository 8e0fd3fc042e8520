package com.renmero.mobile.android.core.common.datamodel.address

/** Which list an address was picked from. */
enum class AddressSource {
    ADDRESSES,
    CLICK_AND_COLLECT,
}
