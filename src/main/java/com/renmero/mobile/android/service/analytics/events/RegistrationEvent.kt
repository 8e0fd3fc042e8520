package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.service.analytics.Event

/**
 * A completed registration, mapped per tracker (AppsFlyer, Facebook) by the class-keyed mappers.
 * The Facebook mapper reads the last character of customerId, so it is never empty.
 */
data class RegistrationEvent(
    val customerId: String,
) : Event()
