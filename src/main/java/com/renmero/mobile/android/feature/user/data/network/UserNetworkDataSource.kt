/*
 * Loads the current user's account from the REST client and maps it to a domain UserResult. Each
 * successful fetch sets the Firebase user ID to the retailer customer ID. When the fetch follows a
 * login, it also tracks a LoginEvent. Failed fetches pass through with no analytics.
 */
package com.renmero.mobile.android.feature.user.data.network

import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.feature.user.analytics.LoginEvent
import com.renmero.mobile.android.feature.user.data.network.mapper.UserModelMapper
import com.renmero.mobile.android.lib.user.data.network.dto.UserResultDto
import com.renmero.mobile.android.lib.user.domain.model.UserResult
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsBridge
import io.reactivex.Single

@OpenForTesting
open class UserNetworkDataSource(
    private val userRestClient: UserRestClient,
    private val userResultDtoMapper: UserModelMapper,
    private val analyticsManager: AnalyticsManager,
    private val firebaseAnalyticsBridge: FirebaseAnalyticsBridge,
) {

    /**
     * Nothing runs until the Single is subscribed to. The side effects run before mapping, so they
     * still happen if the mapper then fails.
     */
    open fun getAccountDetails(onLogin: Boolean): Single<UserResult> = userRestClient.getCurrentUser()
        .doOnSuccess { accountDto ->
            if (onLogin) {
                processAccountDto(accountDto)
            } else {
                accountDto.retailerCustomerId.let {
                    firebaseAnalyticsBridge.setUserId(it)
                }
            }
        }
        .map(userResultDtoMapper::toUserModel)

    private fun processAccountDto(accountDto: UserResultDto) {
        accountDto.retailerCustomerId.let {
            firebaseAnalyticsBridge.setUserId(it)
            analyticsManager.track(LoginEvent(it))
        }
    }
}
