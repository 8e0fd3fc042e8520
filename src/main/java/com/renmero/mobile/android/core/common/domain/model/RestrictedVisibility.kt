package com.renmero.mobile.android.core.common.domain.model

/** How a restricted product is hidden: its image blurred, or its whole card blurred. */
enum class RestrictedVisibility {
    BLURRED_IMAGE,
    BLURRED_FOP,
    ;

    companion object {
        /** The visibility named by [value], ignoring case; null when there is no restriction. */
        fun fromValue(value: String?): RestrictedVisibility? =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
