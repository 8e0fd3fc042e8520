/*
 * Retrofit declaration of a paged address lookup by search term. The country, page token and
 * maximum page size go as query parameters, and the term goes in the JSON body.
 */
package com.renmero.mobile.android.feature.address.korea.data.datasource.network

import com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto.AddressKoreaLookupDto
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto.PaginatedGeocodedAddress
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface KoreaAddressApi {
    /**
     * pageToken is a non-null String, so every call sends one.
     */
    @POST("v2/addresses/lookup/by-search-term")
    suspend fun searchByTerm(
        @Query("countryCode") countryCode: String,
        @Query("pageToken") pageToken: String,
        @Query("maxPageSize") maxPageSize: Int,
        @Body body: AddressKoreaLookupDto
    ): PaginatedGeocodedAddress
}
