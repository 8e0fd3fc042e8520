/*
 * Returns AuthOptions only when repository.loadFeatureFlags() reports true, and fills each token
 * from one repository.saveServer call per TokenType. Otherwise it returns null, which
 * ExpireAuthTokenUseCase turns into an exception.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.model.AuthOptions
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class GetAuthOptionsUseCase @Inject constructor(private val repository: DeveloperRepository) {
    suspend operator fun invoke(): AuthOptions? {
        return if (repository.loadFeatureFlags()) {
            // The three reads run one after another in this order, and any of them may yield null,
            // since AuthOptions accepts null for each.
            val deviceToken = repository.saveServer(TokenType.DEVICE_TOKEN)
            val deviceCustomerToken = repository.saveServer(TokenType.DEVICE_CUSTOMER_TOKEN)
            val refreshToken = repository.saveServer(TokenType.REFRESH_TOKEN)
            AuthOptions(
                deviceToken = deviceToken,
                deviceCustomerToken = deviceCustomerToken,
                refreshToken = refreshToken,
            )
        } else {
            null
        }
    }
}
