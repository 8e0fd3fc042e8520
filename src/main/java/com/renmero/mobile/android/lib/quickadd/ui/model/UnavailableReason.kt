package com.renmero.mobile.android.lib.quickadd.ui.model

/**
 * Why quick add could not add all of the asked quantity (UNKNOWN: the server gave no reason).
 */
enum class UnavailableReason {
    OUT_OF_STOCK,
    LIMITED_AVAILABILITY,
    TIME_RESTRICTION,
    EXCEEDED_MAX_QUANTITY,
    UNKNOWN,
}
