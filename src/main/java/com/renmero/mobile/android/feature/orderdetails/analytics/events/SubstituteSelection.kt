/*
 * Three values naming the substitute choice made for a product, for analytics events.
 */
package com.renmero.mobile.android.feature.orderdetails.analytics.events

enum class SubstituteSelection {
    NO_SUB,
    NO_CHANGE,
    CHANGED_SUB,
}
