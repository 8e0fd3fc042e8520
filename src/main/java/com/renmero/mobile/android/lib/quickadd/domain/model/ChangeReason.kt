package com.renmero.mobile.android.lib.quickadd.domain.model

/**
 * Why a quantity change could not be applied in full.
 */
enum class ChangeReason {
    LIMITED_AVAILABILITY,
    OUT_OF_STOCK,
    EXCEEDED_MAX_QUANTITY,
    TIME_RESTRICTION,
}
