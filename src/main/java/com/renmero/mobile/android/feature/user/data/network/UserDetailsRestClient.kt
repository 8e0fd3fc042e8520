package com.renmero.mobile.android.feature.user.data.network

import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicCompletedFormDto
import com.renmero.mobile.android.lib.contactdetails.data.network.dto.DynamicFormDto
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT

/**
 * The user details form, in Rx form: the same two calls as ContactDetailsSubmitApi (the details
 * form and its submission).
 */
interface UserDetailsRestClient {

    @GET("v1/user/current/details/form")
    fun fetchDetailsForm(): Single<DynamicFormDto>

    @Headers("Content-Type: application/json")
    @PUT("v1/user/current/details")
    fun submitDetailsForm(@Body completedForm: DynamicCompletedFormDto): Completable
}
