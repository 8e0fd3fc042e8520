package com.renmero.mobile.android.feature.address.book.domain.model

/** Maps a server validation error's field id (the edit request's JSON names) to its [ValidationField]. */
internal object AddressFieldMapper {
    fun map(fieldId: String?): ValidationField = when (fieldId) {
        "nickname" -> ValidationField.NICKNAME
        "notes" -> ValidationField.NOTES
        else -> ValidationField.OTHER
    }
}
