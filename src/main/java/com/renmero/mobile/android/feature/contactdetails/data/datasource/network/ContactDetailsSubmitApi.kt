/*
 * Retrofit endpoints for the current user's details form on a separate path. The PUT submits
 * completed fields as JSON and throws on a non-2xx status. The GET returns the form inside
 * Response, so the status code can be read.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource.network

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

public interface ContactDetailsSubmitApi {
    @Headers("Content-Type: application/json")
    @PUT("v1/user/current/details")
    public suspend fun submitDetails(@Body completedForm: DynamicCompletedFormDto)

    /**
     * Because the body is wrapped in Response, a 204 or 401 does not throw here, and a caller such
     * as ContactDetailsMapper.extractBody can branch on the code.
     */
    @GET("v1/user/current/details/form")
    public suspend fun getDetailsForm(): Response<DynamicFormDto>
}
