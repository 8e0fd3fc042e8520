/*
 * Holds the auth state and a boolean flag as state flows, and refreshes the user from the network.
 * updateUser fetches the user and passes a success to handleSuccess. handleSuccess stores the
 * details and each mappable provider field, and sets the flag from instantShopAvailable. On a
 * forced refresh it also resubmits the push token and marks the user authorised. handleError logs
 * the failure and clears the flag, and saveUser emits on the IO scope.
 */
package com.renmero.mobile.android.feature.user.data

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.notification.PushNotificationListener
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.user.data.mapper.UserFieldMapper
import com.renmero.mobile.android.feature.user.data.network.CurrentUserRepository
import com.renmero.mobile.android.feature.user.data.preference.UserPreferencesStore
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.user.domain.model.ListResult
import com.renmero.mobile.android.lib.user.domain.model.ProviderSource
import com.renmero.mobile.android.lib.user.domain.model.UserResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

@javax.inject.Singleton
internal class DefaultUserRepository @Inject constructor(
    private val preferences: UserPreferencesStore,
    private val networkDataSource: CurrentUserRepository,
    private val remotePush: PushTokenManager,
    private val coroutinesScope: AppCoroutinesScope,
    private val pushNotificationListener: PushNotificationListener,
    private val userFieldMapper: UserFieldMapper,
    authPreferences: AuthPreferences
) : com.renmero.mobile.android.lib.user.data.UserRepository {

    /**
     * Seeded from stored login, so observers see AUTHORISED or UNAUTHORISED before any fetch.
     */
    private val userStateFlow: MutableStateFlow<AuthState> = if (authPreferences.isLoggedIn()) {
        MutableStateFlow(AuthState.AUTHORISED)
    } else {
        MutableStateFlow(AuthState.UNAUTHORISED)
    }
    /**
     * False at start, on error and after clearUser; otherwise it mirrors the last
     * instantShopAvailable.
     */
    private val loadingFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    private val loadingStateFlow: StateFlow<Boolean> = loadingFlow.asStateFlow()

    /**
     * The emit runs in a launched coroutine, so the new state may not be visible yet when this
     * returns.
     */
    override fun saveUser(userState: AuthState) {
        coroutinesScope.io.launch {
            userStateFlow.emit(userState)
        }
    }

    /**
     * When forceRefresh is true the state goes to LOADING and then to AUTHORISED on success. On
     * failure it stays LOADING, because handleError leaves the auth state alone.
     */
    override suspend fun updateUser(forceRefresh: Boolean, providerSources: List<ProviderSource>): ListResult {
        if (forceRefresh) {
            saveUser(AuthState.LOADING)
        }
        return networkDataSource.fetchUser(track = forceRefresh)
            .map { userResult ->
                handleSuccess(userResult, forceRefresh, providerSources)
            }
            .getOrElse {
                handleError(it)
            }
    }

    override fun observeUser(): StateFlow<AuthState> {
        return userStateFlow.asStateFlow()
    }

    /**
     * Exposes the instantShopAvailable flag, not the AuthState.
     */
    override fun observeLoginState(): StateFlow<Boolean> = loadingStateFlow

    /**
     * Resets only the flag; the auth state and saved preferences are kept.
     */
    override fun clearUser() {
        loadingFlow.value = false
    }

    private fun handleError(error: Throwable): ListResult {
        Timber.e(error)
        loadingFlow.value = false
        return ListResult.Failure
    }

    private fun handleSuccess(
        userResult: UserResult,
        forceRefresh: Boolean,
        providerSources: List<ProviderSource>
    ): ListResult {
        preferences.saveUserDetails(userResult)

        // Keeps only sources the mapper yields a value for and saves each one. For example, with
        // three sources where one maps to null, two are saved and returned.
        val savePreferences = providerSources.mapNotNull { providersWithSource ->
            val field = userFieldMapper.mapFieldValue(userResult, providersWithSource)
                ?: return@mapNotNull null
            preferences.saveProvider(field, providersWithSource.provider)
            providersWithSource
        }

        loadingFlow.value = userResult.instantShopAvailable
        // Only a forced refresh resubmits the token and authorises; a plain refresh leaves the
        // auth state as it was.
        if (forceRefresh) {
            pushNotificationListener.onNewToken()

            remotePush.submitToken()
            saveUser(AuthState.AUTHORISED)
        }

        // Lists the saved sources, which may be empty.
        return ListResult.Success(savePreferences)
    }
}
