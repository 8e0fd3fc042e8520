package com.renmero.mobile.android.lib.address.domain

/**
 * The address lookup flows the app config can name. The developer options list them in this
 * order.
 */
enum class AddressFlow {
    UK_POSTCODE,
    UK_POSTCODE_MAP_BACKUP,
    INTERNATIONAL,
    MAP_LOOKUP,
    KOREAN_ROAD_NAME,
    MANUAL_FORM,
    MANUAL_FORM_MAP,
    MANUAL_FORM_POSTCODE;

    companion object {
        /** The flow whose name matches the config value (case-insensitive); else MANUAL_FORM. */
        @JvmStatic
        fun from(value: String?): AddressFlow =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: MANUAL_FORM
    }
}
