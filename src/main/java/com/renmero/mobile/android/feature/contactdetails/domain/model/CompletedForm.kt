package com.renmero.mobile.android.feature.contactdetails.domain.model

/**
 * The values of a validated form, one per field, ready to be submitted.
 */
data class CompletedForm(val fields: List<CompletedField>) {

    data class CompletedField(val key: String, val value: String) {
        val id: String
            get() = key
    }
}
