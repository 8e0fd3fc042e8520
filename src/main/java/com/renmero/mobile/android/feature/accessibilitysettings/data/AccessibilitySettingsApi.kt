/*
 * Retrofit endpoints for one customer-preferences path: GET reads entries for the requested keys
 * and PUT writes a list of entries.
 */
package com.renmero.mobile.android.feature.accessibilitysettings.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface AccessibilitySettingsApi {

    /**
     * Several keys travel in one query parameter, joined with commas.
     */
    @GET("v1/customer-preferences")
    suspend fun fetchPreferences(@Query(value = "preferenceKeys") preferenceKeys: String): List<CustomerPreferenceDto>

    @PUT("v1/customer-preferences")
    suspend fun uploadPreferences(
        @Body customerPreferencesDto: List<CustomerPreferenceDto>,
    )
}
