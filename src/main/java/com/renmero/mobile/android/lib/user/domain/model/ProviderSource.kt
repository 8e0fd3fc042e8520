package com.renmero.mobile.android.lib.user.domain.model

/**
 * Where the user's authorization provider comes from.
 */
sealed class ProviderSource(open val provider: AuthProvider) {
    /**
     * As data classes, a Local and a RetailerSide holding equal providers are still unequal.
     */
    data class Local(override val provider: AuthProvider) : ProviderSource(provider)
    data class RetailerSide(override val provider: AuthProvider) : ProviderSource(provider)
}
