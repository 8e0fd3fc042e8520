package com.renmero.mobile.android.feature.regulars

/**
 * How often a regular is delivered, as the add-to-regulars sheet offers it (the domain form is
 * Regular.Frequency; RegularsFrequencyMapper turns one into the other).
 */
enum class Frequency {
    Weekly,
    Fortnightly,
    Monthly,
    Bimonthly,
}
