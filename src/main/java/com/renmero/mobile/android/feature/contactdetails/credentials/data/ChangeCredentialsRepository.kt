/*
 * Gets the SSO change-credentials details from the REST client and converts the response into the
 * domain model with the DTO mapper. Errors from the client reach the subscriber directly, without
 * passing through the mapper.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.data

import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.SSOChangeCredentialsRestClient
import com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper.SsoChangeCredentialsDtoMapper
import com.renmero.mobile.android.feature.contactdetails.credentials.domain.model.SsoChangeCredentialsDetails
import io.reactivex.Single
import javax.inject.Singleton

@Singleton
@OpenForTesting
internal open class ChangeCredentialsRepository(
    private val ssoChangeCredentialsRestClient: SSOChangeCredentialsRestClient,
    private val ssoChangeCredentialsDtoMapper: SsoChangeCredentialsDtoMapper,
) {

    /**
     * The mapper runs once on the emitted value. If it throws, the Single fails with that
     * exception.
     */
    fun getSsoChangeCredentialsDetails(): Single<SsoChangeCredentialsDetails> =
        ssoChangeCredentialsRestClient
            .getSsoChangeCredentials()
            .map { ssoChangeCredentialsDtoMapper.map(it) }
}
