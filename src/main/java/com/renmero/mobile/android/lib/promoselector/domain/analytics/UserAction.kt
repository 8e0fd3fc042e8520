package com.renmero.mobile.android.lib.promoselector.domain.analytics

/** What the customer did to leave the promotion selector; value is what analytics reports. */
enum class UserAction(val value: String) {
    Save("Save"),
    Cancel("Cancel"),
    Return("Return"),
}
