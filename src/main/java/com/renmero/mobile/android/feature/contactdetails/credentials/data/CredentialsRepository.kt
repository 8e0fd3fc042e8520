/*
 * Loads the current user's OAuth credentials over the network and turns the returned DTO into a
 * model through the injected mapper.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.data

import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.CredentialsApi
import com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper.CredentialsDtoMapper

class CredentialsRepository @javax.inject.Inject constructor(
    private val dataSource: CredentialsApi,
    private val mapper: CredentialsDtoMapper,
) {
    /**
     * Nothing is caught here, so request failures propagate to the caller.
     */
    suspend fun getCredentials() = mapper.toModel(dataSource.getOauthCredentials())
}
