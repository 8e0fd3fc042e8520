package com.renmero.mobile.android.feature.address.analytics

/**
 * The address events that AddressAnalyticsEvent reports to Google Analytics, one constant each.
 */
enum class AddressAnalyticsEventType {
    ADD_ADDRESS_SUCCESS,
    ADDRESS_LOOKUP_ABANDONED,
    ADDRESS_LOOKUP_ADDRESS_NOT_FOUND,
    ADDRESS_LOOKUP_ADDRESS_SELECTED,
    ADDRESS_LOOKUP_SUCCESS,
    ADDRESS_LOOKUP_UNDELIVERABLE,
    REMOVE_ADDRESS,
    UPDATE_ADDRESS,
}
