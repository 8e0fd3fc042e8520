package com.renmero.mobile.android.lib.address.domain.analytics

/**
 * The user action that opened the delivery destination selector, sent with its analytics events
 * as analyticsValue (the constant's own name: no caller shows another value).
 */
enum class TriggerUserAction {
    BASKET_QUANTITY_UPDATE,
    HOMEPAGE_BOX_CLICKED,
    HOMEPAGE_MINI_DDS_ADDRESS_CLICKED,
    HOMEPAGE_MINI_DDS_PROPOSITION_CLICKED,
    MORE_CLICKED,
    SLOTPAGE_MINI_DDS_ADDRESS_CLICKED,
    SLOTPAGE_MINI_DDS_PROPOSITION_CLICKED,
    ;

    val analyticsValue: String
        get() = name
}
