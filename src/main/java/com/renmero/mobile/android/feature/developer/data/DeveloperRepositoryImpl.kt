/*
 * Implements the developer repository over preference stores, a server selector, Firebase options
 * and a local data source. Most reads run on the IO dispatcher through withContext, while every
 * setter runs on the caller's context. Several methods form read and write pairs over the same
 * store field: setFeatureEnabled with saveSettings, updateServer with saveServer, setEnvironment
 * with clearSession, and setDebugMode with isDebugMode.
 */
package com.renmero.mobile.android.feature.developer.data

import javax.inject.Inject
import com.google.firebase.FirebaseApp
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.data.datasource.DeveloperLocalDataSource
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository
import com.renmero.mobile.android.lib.webservices.utils.DebugPreferences
import java.util.concurrent.CancellationException
import kotlinx.coroutines.withContext

internal class DeveloperRepositoryImpl @Inject constructor(
    private val debugPreferences: AppPreferences,
    private val tokenStore: AuthPreferences,
    private val flagStore: DebugPreferences,
    private val server: ServerSelector,
    private val dispatchers: AppCoroutinesDispatchers,
    private val dataSource: DeveloperLocalDataSource,
) : DeveloperRepository {
    /**
     * Returns the token store's logged-in flag, read on the IO dispatcher.
     */
    override suspend fun loadFeatureFlags() = withContext(dispatchers.io) {
        tokenStore.isLoggedIn
    }

    override suspend fun loadServerSettings() = withContext(dispatchers.io) {
        // Cancellation is rethrown; any other failure yields null.
        val result = try {
            Result.success(dataSource.getValue())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The caught exception is dropped here, so callers only ever see a value or null.
        result.getOrNull()
    }

    /**
     * MANDATORY maps to isSubscribed and OPTIONAL to isTermsAccepted, the same pairing
     * setFeatureEnabled writes.
     */
    override suspend fun saveSettings(restartType: RestartType) = when (restartType) {
        // This is the same field loadUserInfo reads, but here it is read without switching to the
        // IO dispatcher.
        RestartType.MANDATORY -> debugPreferences.isSubscribed
        RestartType.OPTIONAL -> debugPreferences.isTermsAccepted
    }

    override suspend fun loadEnvironment() = withContext(dispatchers.io) {
        server.getCurrentServer()
    }

    override suspend fun loadUserInfo() = withContext(dispatchers.io) {
        debugPreferences.isSubscribed
    }

    override suspend fun clearSession() = withContext(dispatchers.io) {
        // Only reads the isAgeVerified flag that setEnvironment writes; no stored value is
        // changed.
        debugPreferences.isAgeVerified
    }

    override fun setDebugMode(enabled: Boolean) {
        flagStore.setDebugMode(enabled = enabled)
    }

    override fun getBaseUrl(): String {
        // projectId can be null in the Firebase options, so the fixed text is returned instead;
        // getInstance requires the default Firebase app to be initialized.
        return FirebaseApp.getInstance().options.projectId ?: "no project ID"
    }

    override suspend fun fetchLatestConfig() = withContext(dispatchers.io) {
        // Reads isTermsAccepted, the field that OPTIONAL maps to in saveSettings and
        // setFeatureEnabled.
        debugPreferences.isTermsAccepted
    }

    override suspend fun updateServer(tokenType: TokenType, value: String?) {
        // Each token type maps to one token store field, the same mapping saveServer reads back;
        // the value, including null, is passed through unchanged.
        when (tokenType) {
            TokenType.REFRESH_TOKEN -> tokenStore.refreshToken = value
            TokenType.DEVICE_CUSTOMER_TOKEN -> tokenStore.userId = value
            TokenType.DEVICE_TOKEN -> tokenStore.scopes = value
        }
    }

    override suspend fun saveServer(tokenType: TokenType) = when (tokenType) {
        TokenType.REFRESH_TOKEN -> tokenStore.refreshToken
        TokenType.DEVICE_CUSTOMER_TOKEN -> tokenStore.userId
        TokenType.DEVICE_TOKEN -> tokenStore.scopes
    }

    override suspend fun setFeatureEnabled(restartType: RestartType, enabled: Boolean) {
        // Writes the field that saveSettings reads for the same restart type.
        when (restartType) {
            RestartType.MANDATORY -> debugPreferences.isSubscribed = enabled
            RestartType.OPTIONAL -> debugPreferences.isTermsAccepted = enabled
        }
    }

    /**
     * This writes isAgeVerified (the leak-canary flag), the same flag clearSession reads.
     */
    override suspend fun setEnvironment(enabled: Boolean) {
        debugPreferences.isAgeVerified = enabled
    }

    /**
     * Reads the debug flag that setDebugMode writes on the same store.
     */
    override fun isDebugMode(): Boolean = flagStore.isDebug()
}
