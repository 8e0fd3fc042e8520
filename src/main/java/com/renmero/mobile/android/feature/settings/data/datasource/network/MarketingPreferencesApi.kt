/*
 * Declares the Retrofit endpoints for the marketing preferences view. Two versions fetch the full
 * view and decode into the same DTO, one fetches a single section, one saves changes, and one
 * links the current device to the current customer. Every call returns a Result rather than
 * throwing.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.NotificationPreferencesDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.SectionDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdatePreferencesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

internal interface MarketingPreferencesApi {

    @GET("v3/marketing-preferences-view")
    suspend fun fetchMarketingPreferencesV3(): Result<NotificationPreferencesDto, Throwable>

    @GET("v2/marketing-preferences-view")
    suspend fun fetchMarketingPreferencesV2(): Result<NotificationPreferencesDto, Throwable>

    @PUT("v1/marketing-preferences-view")
    suspend fun updateMarketingPreferences(@Body dto: UpdatePreferencesDto): Result<Unit, Throwable>

    /**
     * sectionId fills the path segment, so the key "marketing" from
     * NotificationPreferencesSectionMapper requests
     * v3/marketing-preferences-view/sections/marketing.
     */
    @GET("v3/marketing-preferences-view/sections/{sectionId}")
    suspend fun fetchMarketingPreferencesSection(@Path("sectionId") sectionId: String): Result<SectionDto, Throwable>

    /**
     * Takes no body or parameters; the path names the current customer rather than an id.
     */
    @PUT("v1/marketing-preferences/customers/current/device-customer-mapping")
    suspend fun linkDeviceToCustomer(): Result<Unit, Throwable>
}
