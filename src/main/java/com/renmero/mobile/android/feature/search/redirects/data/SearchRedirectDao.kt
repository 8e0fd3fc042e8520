/*
 * Data access for stored redirects; replaceAll swaps the whole set by deleting everything and then
 * inserting.
 */
package com.renmero.mobile.android.feature.search.redirects.data

internal interface SearchRedirectDao {

    suspend fun findByTerm(term: String): SearchRedirectEntity?

    suspend fun insertAll(list: List<SearchRedirectEntity>)

    suspend fun deleteAll()

    suspend fun replaceAll(list: List<SearchRedirectEntity>) {
        deleteAll()
        insertAll(list)
    }
}
