package com.renmero.mobile.android.service.analytics.events

/**
 * The checkout kinds of the analytics events here are the core analytics enum itself (one enum,
 * the same values and analytics names).
 */
typealias CheckoutType = com.renmero.mobile.android.core.analytics.events.CheckoutType
