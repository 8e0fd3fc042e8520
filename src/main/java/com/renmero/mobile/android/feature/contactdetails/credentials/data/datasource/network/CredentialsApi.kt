/*
 * Retrofit endpoint that returns the current user's OAuth credentials DTO directly, so request
 * failures surface as thrown exceptions.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network

import com.renmero.mobile.android.feature.contactdetails.credentials.data.dto.SsoChangeCredentialsDto
import retrofit2.http.GET

interface CredentialsApi {

    @GET("v1/user/current/credentials/oauth")
    suspend fun getOauthCredentials(): SsoChangeCredentialsDto
}
