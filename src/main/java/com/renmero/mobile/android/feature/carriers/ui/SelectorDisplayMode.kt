package com.renmero.mobile.android.feature.carriers.ui

/**
 * How the book-slot selector groups its options: by carrier or by delivery method.
 */
enum class SelectorDisplayMode {
    Carriers,
    Methods,
}
