package com.renmero.mobile.android.lib.address.domain.analytics

/**
 * Where a delivery address was selected from, sent as the "selectedFrom" attribute (analyticsValue:
 * the constant's own name, no caller shows another value). DdsBottomSheetViewModel names DDS and
 * MINI_DDS under AddressAnalyticsSource; AddressSelectionManager names OTHER.
 */
enum class AddressSource {
    DDS,
    MINI_DDS,
    OTHER,
    ;

    val analyticsValue: String
        get() = name
}

/** The name DdsBottomSheetViewModel gives the same enum. */
typealias AddressAnalyticsSource = AddressSource
