/*
 * Retrofit endpoint returning the external contact-management link. The body is deserialized
 * directly, so a non-2xx status throws instead of returning a value.
 */
package com.renmero.mobile.android.feature.contactdetails.data.datasource.network

import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.dto.ExternalContactManagementUrlDto
import retrofit2.http.GET

internal interface ContactDetailsUrlApi {
    @GET("v1/user/current/contact-details/url")
    suspend fun getManagementUrl(): ExternalContactManagementUrlDto
}
