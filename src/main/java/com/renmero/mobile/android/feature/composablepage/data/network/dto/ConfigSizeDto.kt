package com.renmero.mobile.android.feature.composablepage.data.network.dto

/**
 * The screen size of a page config as the server sends it (Gson reads it by constant name).
 */
enum class ConfigSizeDto {
    MOBILE,
    TABLET,
}
