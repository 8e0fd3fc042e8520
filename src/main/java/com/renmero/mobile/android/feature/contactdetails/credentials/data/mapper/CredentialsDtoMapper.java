/*
 * Maps the single-sign-on change-credentials DTO to a CredentialsModel holding a parsed Uri. The
 * DTO's URI string first goes through requireHttps on the injected UrlQueryUtils, then the
 * injected StringToUriMapper parses the result.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper;

import android.net.Uri;
import javax.inject.Inject;

import com.renmero.mobile.android.core.util.StringToUriMapper;
import com.renmero.mobile.android.core.util.UrlQueryUtils;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.dto.SsoChangeCredentialsDto;
import com.renmero.mobile.android.feature.contactdetails.credentials.domain.model.CredentialsModel;

public final class CredentialsDtoMapper {

    /**
     * Bitwise union of the default flags from StringToUriMapper and UrlQueryUtils.
     */
    public static final int uriFlags = StringToUriMapper.DEFAULT | UrlQueryUtils.DEFAULT_FLAGS;

    public final UrlQueryUtils stringResolver;
    public final StringToUriMapper uriFactory;

    @Inject
    public CredentialsDtoMapper(UrlQueryUtils stringResolver,
            StringToUriMapper uriFactory) {
        this.stringResolver = stringResolver;
        this.uriFactory = uriFactory;
    }

    public CredentialsModel toModel(SsoChangeCredentialsDto dto) {
        return new CredentialsModel(this.buildUri(dto));
    }

    public Uri buildUri(SsoChangeCredentialsDto dto) {
        // The order matters: requireHttps runs before parsing, so the Uri is built from its output
        // rather than from the raw DTO string.
        return this.uriFactory.parseUri(this.stringResolver.requireHttps(dto.getUri()));
    }
}
