/*
 * Defines a closed set of parameter keys, where each object carries the fixed string used as its
 * key.
 */
package com.renmero.mobile.android.feature.performancemonitoring.model

sealed class ParameterKey(val key: String) {
    data object BannerId : ParameterKey("bannerId")
    data object CustomerId : ParameterKey("customerId")
    data object DeviceId : ParameterKey("deviceId")
    data object RetailerName : ParameterKey("retailerName")
}
