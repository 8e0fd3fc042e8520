/*
 * Retrofit endpoints for the current user's contact details. The GET returns the dynamic form
 * wrapped in Response, so callers can inspect the status code without an exception. The PUT sends
 * completed field values.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource.network

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT

public interface ContactDetailsApi {
    @GET("v1/user/current/contact-details/form")
    public suspend fun getForm(): Response<DynamicFormDto>

    @PUT("v1/user/current/contact-details")
    public suspend fun updateContactDetails(@Body body: DynamicCompletedFormDto)
}
