/*
 * Syncs user identifiers for a logged-in session. execute builds the identifier list, passes it
 * with the force flag to UserRepository.updateUser, and only on ListResult.Success dispatches each
 * identifier by provider. A SALESFORCE provider makes every injected NotificationLifecycle receive
 * onOpened.
 */
package com.renmero.mobile.android.feature.user.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.notification.NotificationLifecycle
import com.renmero.mobile.android.lib.user.data.UserRepository
import com.renmero.mobile.android.lib.user.domain.model.AuthProvider
import com.renmero.mobile.android.lib.user.domain.model.ListResult
import com.renmero.mobile.android.lib.user.domain.model.ProviderSource
import com.renmero.mobile.android.lib.user.domain.usecase.UpdateUserUseCase
import javax.inject.Inject

/**
 * When logged in, sends user identifiers through [userRepository]
 * and on success notifies [notificationHandlers]
 */
class SyncUserUseCase @Inject constructor(
    private val userRepository: UserRepository,
    private val preferenceStore: AuthPreferences,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val notificationHandlers: Set<@JvmSuppressWildcards NotificationLifecycle>
) : UpdateUserUseCase {

    override suspend fun execute(force: Boolean) {
        // Logged-out sessions get neither a repository call nor any handler notification.
        if (!preferenceStore.isLoggedIn) return

        val identifiers = createIdentifiers()
        val result = userRepository.updateUser(force, identifiers)
        // Any other result skips dispatch, so handlers fire only after a successful update.
        if (result is ListResult.Success) {
            // With the single identifier from createIdentifiers, each handler's onOpened runs once
            // per successful sync.
            identifiers.forEach { identifier ->
                handleIdentifier(identifier)
            }
        }
    }

    /**
     * SALESFORCE_ID chooses a RetailerSide source when enabled and a Local source otherwise; the
     * provider is SALESFORCE either way.
     */
    private fun createSalesforceIdentifier(): ProviderSource =
        if (featureFlags.isEnabled(FeatureFlag.SALESFORCE_ID)) {
            ProviderSource.RetailerSide(provider = AuthProvider.SALESFORCE)
        } else {
            ProviderSource.Local(provider = AuthProvider.SALESFORCE)
        }

    private fun createIdentifiers(): List<ProviderSource> {
        return listOf(
            createSalesforceIdentifier()
        )
    }

    private fun notifyHandlers() {
        notificationHandlers.forEach { handler ->
            handler.onOpened()
        }
    }

    private fun handleIdentifier(identifier: ProviderSource) {
        // UNKNOWN identifiers are ignored and trigger no notification.
        when (identifier.provider) {
            AuthProvider.SALESFORCE -> notifyHandlers()
            AuthProvider.UNKNOWN -> return
        }
    }

}
