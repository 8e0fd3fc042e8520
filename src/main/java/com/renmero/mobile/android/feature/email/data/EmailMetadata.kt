package com.renmero.mobile.android.feature.email.data

/**
 * One labelled line of the device details put in a support email.
 */
data class EmailMetadata(val label: String, val value: String) {

    enum class EmailMetadataType {
        APP_OPERATING_SYSTEM,
        APP_VERSION,
        REGISTERED_TO,
        DEVICE_MODEL,
        DEVICE_OPERATING_SYSTEM,
    }
}
