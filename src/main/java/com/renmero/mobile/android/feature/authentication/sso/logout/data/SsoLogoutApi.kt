/*
 * Retrofit endpoints for SSO logout: one fetches a provider logout URI, and the other posts a
 * logout request body.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.data

import com.renmero.mobile.android.lib.auth.data.network.dto.LogoutDto
import com.renmero.mobile.android.lib.auth.data.network.dto.SsoLogoutUriDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

internal interface SsoLogoutApi {

    @GET("v1/authorize/sso-logout")
    suspend fun getSsoLogout(
        @Query("authProvider") authProvider: String?,
    ): SsoLogoutUriDto

    @POST("v1/authorize/logout")
    suspend fun postLogout(
        @Body logoutDto: LogoutDto,
    )
}
