/*
 * Calls repository.updateServer with the token type and a file name chosen from that type, then
 * returns the options that GetAuthOptionsUseCase reloads afterwards.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.model.AuthOptions
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class ExpireAuthTokenUseCase @Inject constructor(private val repository: DeveloperRepository, private val getAuthOptionsUseCase: GetAuthOptionsUseCase) {
    suspend operator fun invoke(tokenType: TokenType): AuthOptions {
        // Only REFRESH_TOKEN selects "INVALID_REFRESH_TOKEN", and every other type, DEVICE_TOKEN
        // included, gets "INVALID_USER_TOKEN".
        val fileName = if (tokenType == TokenType.REFRESH_TOKEN) "INVALID_REFRESH_TOKEN" else "INVALID_USER_TOKEN"
        repository.updateServer(tokenType, fileName)
        val authOptions = getAuthOptionsUseCase()
        return if (authOptions != null) {
            authOptions
        } else {
            // error throws IllegalStateException, so callers never receive null, and the server
            // update above has already run by then.
            error("User is not logged in")
        }
    }
}
