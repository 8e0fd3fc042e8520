package com.renmero.mobile.android.core.ui

/** A spacing token of the theme scale, as screens name it (SaltSpacing's small, medium, standard). */
enum class Spacing {
    Small,
    Medium,
    Standard,
}
