/*
 * Sends requests to SsoLoginApi and maps the replies: both logins, by refresh token or by
 * authorization code, go through LoginDtoMapper, and both authorize-URI fetches go through
 * AuthDtoMapper. No method catches anything, so network or mapping errors reach the caller.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data

import com.renmero.mobile.android.lib.auth.data.network.dto.RefreshTokenDto
import com.renmero.mobile.android.lib.auth.data.network.dto.SendAuthorizationCodeDto
import javax.inject.Inject

internal class LoginRepository @Inject constructor(
    private val api: SsoLoginApi,
    private val store: AuthDtoMapper,
    private val mapper: LoginDtoMapper,
) {

    /**
     * clientId is passed on its own, and only the refresh token goes in the body.
     */
    suspend fun loginWithToken(clientId: String, refreshToken: String) =
        mapper.mapLoginDto(api.refreshAuthorization(clientId, RefreshTokenDto(refreshToken)))

    suspend fun loginWithCredentials(authorizationCode: String, redirectUri: String) =
        mapper.mapLoginDto(
            api.authorize(
                body = SendAuthorizationCodeDto(
                    authorizationCode = authorizationCode,
                    redirectUri = redirectUri
                )
            )
        )

    suspend fun fetchConfig() =
        store.mapAuthDto(api.fetchAuthorizeUris())

    suspend fun fetchSession() =
        store.mapAuthDto(api.fetchAlternativeAuthorizeUris())
}
