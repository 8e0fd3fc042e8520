package com.renmero.mobile.android.core.analytics.events

/** What a checkout is for; [analyticsName] is the name analytics report it under. */
enum class CheckoutType(val analyticsName: String) {
    NEW_ORDER("new_order"),
    EDIT_ORDER("edit_order"),
    CANCEL_ORDER("cancel_order"),
    QUICK_ADD("quick_add"),
    BULK_QUICK_ADD("bulk_quick_add"),
    ;

    /** The analytics name under the names the checkout events read it (Java getAnalyticsValue(), Kotlin analyticsValue()). */
    val analyticsValue: String get() = analyticsName

    fun analyticsValue(): String = analyticsName
}
