package com.renmero.mobile.android.salt.theme

/** The size of a horizontal gutter that [SaltSpacing.gutter] gives. */
enum class SaltGutterSize {
    Large,
    Standard,
}
