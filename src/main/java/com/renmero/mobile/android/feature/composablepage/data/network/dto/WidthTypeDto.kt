package com.renmero.mobile.android.feature.composablepage.data.network.dto

/**
 * The width type of a container as the server sends it (Gson reads it by constant name).
 */
enum class WidthTypeDto {
    FULL,
    FIXED,
}
