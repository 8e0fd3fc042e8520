package com.renmero.mobile.android.lib.quickadd.domain.analytics

/** Why a quick add failed, reported by its name. */
enum class QuickAddFailureReason {
    GENERIC_ERROR,
    PAYMENT_NOT_CREATED,
    THREE_D_SECURE_FAILURE,
    USER_CANCELLED,
}
