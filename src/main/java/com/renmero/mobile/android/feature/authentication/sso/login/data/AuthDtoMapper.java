/*
 * Stateless mapper that copies an OAuthDto's authentication, reauthentication and registration
 * URIs and its state, in that order, into a new AuthResult.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.data;

import javax.inject.Inject;

public final class AuthDtoMapper {

    @Inject
    public AuthDtoMapper() {}

    public static final int DEFAULT_VERSION = 0;

    public final com.renmero.mobile.android.lib.auth.domain.model.AuthResult mapAuthDto(com.renmero.mobile.android.lib.auth.data.network.dto.OAuthDto authDto) {
        return new com.renmero.mobile.android.lib.auth.domain.model.AuthResult(authDto.getAuthenticationUri(), authDto.getReauthenticationUri(), authDto.getRegistrationUri(), authDto.getState());
    }
}
