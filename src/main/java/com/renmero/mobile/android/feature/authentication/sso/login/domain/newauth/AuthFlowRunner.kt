/*
 * Builds the browser URL that starts an SSO login, or reports why no login should start. On the IO
 * dispatcher, login first rules out an already signed-in user and a missing store selection. Only
 * after that does it call onStart, update remember-me from the alternative SSO flag and store the
 * returned state. From that same result it picks the plain or reauthentication URL, adds query
 * data and a redirect_uri built from two string resources, and turns any later exception into
 * Failed.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.UrlQueryUtils
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.AuthStateStore
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.storeselector.domain.model.StoreSelection
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import kotlinx.coroutines.withContext

class AuthFlowRunner @javax.inject.Inject constructor(
    private val authRepository: AuthRepository,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
    private val authStateStore: AuthStateStore,
    private val configModel: ConfigModel,
    private val urlQueryUtils: UrlQueryUtils,
    private val resources: Resources,
    private val dispatchers: AppCoroutinesDispatchers,
    private val getSelectedStoreUseCase: GetSelectedStoreUseCase,
) {

    suspend fun login(
        isReauthentication: Boolean = false,
        isRegisterThroughLoginPromptCreate: Boolean = false,
        isForAgeVerification: Boolean = false,
        onStart: (() -> Unit)? = null,
    ): LoginOutcome =
        withContext(dispatchers.io) {
            // A signed-in user is turned away only for a plain login, while reauthentication or
            // age verification go on even when isLoggedIn is true.
            if (authRepository.isLoggedIn() && !isReauthentication && !isForAgeVerification) {
                LoginOutcome.Ignored
            } else if (needsStoreSelection()) {
                LoginOutcome.StoreRequired
            } else {
                onStart?.invoke()
                val isAlternativeSso = isFeatureEnabledUseCase.isEnabled(FeatureFlag.ALTERNATIVE_SSO)
                // Remember-me follows the alternative SSO flag; if updating it fails, no state is
                // stored and Failed is returned.
                authRepository
                    .updateRememberMe(isAlternativeSso)
                    .getOrElse { return@withContext LoginOutcome.Failed }
                    .runCatching {
                        authStateStore.setState(state)
                        // Here url still means the result's property, and from the next line on it
                        // names the local value.
                        val baseUrl = if (isReauthentication) reauthenticationUri else url
                        // Register parameters win over age verification, so with both flags true
                        // only the register query is added and ageVerified is never set.
                        val url = when {
                            isRegisterThroughLoginPromptCreate ->
                                urlQueryUtils.appendQueryIfPresent(baseUrl, configModel.registerQueryParameters())
                            isForAgeVerification -> urlQueryUtils.appendQueryParam(baseUrl, "ageVerified", "false")
                            else -> baseUrl
                        }
                        LoginOutcome.Success(urlQueryUtils.appendQueryParam(url, "redirect_uri", redirectUri()))
                    }
                    .getOrDefault(LoginOutcome.Failed)
            }
        }

    /**
     * A missing store blocks login only while the STORE_SELECTOR flag is on.
     */
    private fun needsStoreSelection(): Boolean = isFeatureEnabledUseCase.isEnabled(FeatureFlag.STORE_SELECTOR) &&
        getSelectedStoreUseCase.execute() == StoreSelection.NoneSelected

    private fun redirectUri(): String {
        val scheme = resources.getString(ResourceIds.ssoRedirectScheme)
        val host = resources.getString(ResourceIds.ssoRedirectHost)
        return "$scheme://$host"
    }
}
