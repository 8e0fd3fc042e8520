package com.renmero.mobile.android.feature.composablepage.data.network.dto

/**
 * The kind of a layout item as the server sends it (Gson reads it by constant name).
 */
enum class ItemTypeDto {
    COLUMN,
    ROW,
    COMPONENT,
}
