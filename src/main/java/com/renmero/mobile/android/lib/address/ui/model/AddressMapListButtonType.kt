package com.renmero.mobile.android.lib.address.ui.model

/** Which view the collection address list's toggle button offers: the list or the map. */
enum class AddressMapListButtonType {
    LIST,
    MAP,
}
