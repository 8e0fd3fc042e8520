/*
 * Holds the custom Bundle keys that the purchase and registration mappers use for their extra
 * Facebook payload fields.
 */
package com.renmero.mobile.android.lib.tracking.lib.facebook.mapper

internal object FacebookAnalyticsConstants {

    const val NUMBER_OF_ORDERS_KEY = "POC"
    const val ORDER_DELIVERY_PASS_KEY = "ODP"
    const val CUSTOMER_ID_KEY = "CI"
    const val LAST_DIGIT_ID_KEY = "LD"
    const val DEVICE_TYPE_KEY = "DUC"
    const val DEVICE_BY_NEW = "EB"
}
