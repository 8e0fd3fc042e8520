/*
 * Declares Retrofit suspend endpoints: two GETs that return authorize URI sets as OAuthDto, and
 * two POSTs that return an OAuthLoginResultDto. Each call returns the decoded body or throws.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data

import com.renmero.mobile.android.lib.auth.data.network.dto.OAuthDto
import com.renmero.mobile.android.lib.auth.data.network.dto.OAuthLoginResultDto
import com.renmero.mobile.android.lib.auth.data.network.dto.RefreshTokenDto
import com.renmero.mobile.android.lib.auth.data.network.dto.SendAuthorizationCodeDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

internal interface SsoLoginApi {
    @GET("v1/authorize/uris")
    suspend fun fetchAuthorizeUris(): OAuthDto

    @GET("v1/authorize/uris/alternative-mobile")
    suspend fun fetchAlternativeAuthorizeUris(): OAuthDto

    @POST("v1/authorize")
    suspend fun authorize(@Body body: SendAuthorizationCodeDto): OAuthLoginResultDto

    /**
     * The deviceToken argument is sent unchanged as the Authorization header value, next to the
     * RefreshTokenDto body.
     */
    @POST("v1/authorize/refresh")
    suspend fun refreshAuthorization(
        @Header("Authorization") deviceToken: String,
        @Body body: RefreshTokenDto,
    ): OAuthLoginResultDto
}
