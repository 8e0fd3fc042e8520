package com.renmero.mobile.android.feature.developer.domain.model

/**
 * Which app-update requirement a debug toggle sets: a mandatory or an optional restart.
 */
enum class RestartType {
    MANDATORY,
    OPTIONAL,
}
