/*
 * A stored redirect row; an id of 0 lets the database assign the key.
 */
package com.renmero.mobile.android.feature.search.redirects.data

internal data class SearchRedirectEntity(
    val id: Long = 0,
    val targetPath: String,
    val searchTerm: String,
)
