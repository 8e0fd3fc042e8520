/*
 * Fetches the repository's credentials and returns their details as a string, which the SSO header
 * view model opens as a link.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.domain.usecase

import com.renmero.mobile.android.feature.contactdetails.credentials.data.CredentialsRepository

class GetSsoCredentialsDetailsUseCase @javax.inject.Inject constructor(
    private val repository: CredentialsRepository,
) {

    suspend fun getCredentialsDetails(): String =
        repository.getCredentials().getDetails().toString()
}
