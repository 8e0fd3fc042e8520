/*
 * Pairs a message with an optional learn-more URL; only the URL is nullable.
 */
package com.renmero.mobile.android.feature.carriers.ui

data class SelectedSlotSmallOrderChargeState(val message: String, val learnMoreUrl: String?)
