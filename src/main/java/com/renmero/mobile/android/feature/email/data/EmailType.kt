package com.renmero.mobile.android.feature.email.data

/**
 * One support email category: the label shown to the user and the code put in the subject.
 */
data class EmailType(val label: String, val code: String) {
    val title: String
        get() = label
}
