package com.renmero.mobile.android.feature.carriers.domain.usecase

/**
 * Whether the carriers screen offers its slots by delivery method or by carrier.
 */
enum class CarrierMode {
    Methods,
    Carriers,
}
