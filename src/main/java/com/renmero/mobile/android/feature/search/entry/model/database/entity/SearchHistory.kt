/*
 * Holds one stored search term, keyed by a numeric id that defaults to zero.
 */
package com.renmero.mobile.android.feature.search.entry.model.database.entity

data class SearchHistory constructor(
    val id: Long = 0,
    val term: String,
)
