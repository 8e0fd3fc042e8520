package com.renmero.mobile.android.lib.address.ui.model

/** The state of the "use my location" update of the collection address list. */
enum class AddressLocationUpdateItemState {
    IDLE,
    REQUESTED,
    LOADED,
}
