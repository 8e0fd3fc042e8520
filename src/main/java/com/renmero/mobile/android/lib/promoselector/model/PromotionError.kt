package com.renmero.mobile.android.lib.promoselector.model

/**
 * A failed promotion submission: wraps the repository's error, which stays readable as throwable
 * (and as the cause) for error reporting.
 */
class PromotionError(val throwable: Throwable) : Exception(throwable)
