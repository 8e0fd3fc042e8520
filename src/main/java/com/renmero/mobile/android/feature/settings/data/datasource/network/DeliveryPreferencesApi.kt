/*
 * Declares the Retrofit endpoints that read and replace the customer's delivery preferences, both
 * on the same path. Each suspend call returns a Result instead of throwing, which relies on the
 * Retrofit setup providing a call adapter for that return type.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.DeliveryPreferencesDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdateDeliveryPreferencesDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

internal interface DeliveryPreferencesApi {

    @GET("v1/customer-preferences/delivery-preferences")
    suspend fun fetchDeliveryPreferences(): Result<DeliveryPreferencesDto, Throwable>

    /**
     * The request body is serialized from the DTO; a successful response carries no payload, only
     * Unit.
     */
    @PUT("v1/customer-preferences/delivery-preferences")
    suspend fun updateDeliveryPreferences(@Body updatePreferencesDto: UpdateDeliveryPreferencesDto): Result<Unit, Throwable>
}
