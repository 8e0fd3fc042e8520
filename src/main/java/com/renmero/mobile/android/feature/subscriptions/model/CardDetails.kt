/*
 * Text for the card on an active pass: the formatted charge line and two descriptions, of which
 * the plan description may be null.
 */
package com.renmero.mobile.android.feature.subscriptions.model

data class CardDetails(val planLengthAndChargeMessage: String, val benefitDescription: String, val planDescription: String?)
