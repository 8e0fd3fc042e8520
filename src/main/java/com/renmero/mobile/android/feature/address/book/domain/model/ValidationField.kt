package com.renmero.mobile.android.feature.address.book.domain.model

/**
 * The address details fields a server validation error can name: the two the edit request sends
 * (nickname and notes), and any other field id.
 */
internal enum class ValidationField {
    NICKNAME,
    NOTES,
    OTHER,
}
