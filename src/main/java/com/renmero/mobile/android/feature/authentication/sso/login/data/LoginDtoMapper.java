/*
 * Stateless mapper that copies the token and refresh token of an OAuthLoginResultDto into a new
 * OAuthLoginResult, keeping that argument order.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data;

import javax.inject.Inject;

public final class LoginDtoMapper {

    @Inject
    public LoginDtoMapper() {}

    public static final int DEFAULT_VERSION = 0;

    public final com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult mapLoginDto(com.renmero.mobile.android.lib.auth.data.network.dto.OAuthLoginResultDto loginResultDto) {
        return new com.renmero.mobile.android.core.common.domain.model.login.OAuthLoginResult(loginResultDto.getToken(), loginResultDto.getRefreshToken());
    }
}
