package com.renmero.mobile.android.core.util

/** The app's language as a BCP 47 tag (the language_tag string resource). */
data class LanguageTag(val value: String) {
    override fun toString(): String = value
}
