package com.renmero.mobile.android.lib.address.domain.analytics

/**
 * How the user left the delivery option modal, sent with its closed event as analyticsValue (the
 * constant's own name: no caller shows another value).
 */
enum class ModalUserAction {
    ADD_ADDRESS,
    ADDRESS_SELECT,
    CLOSE,
    COLLECTION_POINT_SELECT,
    CONFIRM,
    ;

    val analyticsValue: String
        get() = name
}
