package com.renmero.mobile.android.core.common.domain.model.order

/** A substituted item's status; no value is named by any caller yet. */
enum class SubstituteStatus
