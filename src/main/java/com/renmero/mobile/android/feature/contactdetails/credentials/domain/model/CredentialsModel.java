package com.renmero.mobile.android.feature.contactdetails.credentials.domain.model;

import android.net.Uri;

/**
 * The SSO credentials-management link: the Uri that CredentialsDtoMapper builds from the DTO.
 */
public final class CredentialsModel {
    private final Uri details;

    public CredentialsModel(Uri details) {
        this.details = details;
    }

    public Uri getDetails() {
        return details;
    }
}
