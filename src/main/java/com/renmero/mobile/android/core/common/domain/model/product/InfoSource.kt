/*
 * Maps a key to an InfoSource. "URL" gives a Url with a fixed link, "MANUAL" gives Manual, and any
 * other key or null gives null.
 */
package com.renmero.mobile.android.core.common.domain.model.product

sealed interface InfoSource {

    companion object InfoSourceFactory {
        fun fromKey(key: String?): InfoSource? {
            return when (key) {
                "URL" -> Url(
                    url = "https://en.wikipedia.org/wiki/Legal_drinking_age"
                )
                "MANUAL" -> Manual
                else -> null
            }
        }
    }

    data class Url(
        val url: String
    ) : InfoSource

    data object Manual : InfoSource
}
