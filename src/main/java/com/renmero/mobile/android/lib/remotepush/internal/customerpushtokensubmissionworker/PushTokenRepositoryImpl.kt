/*
 * Implements CustomerPushTokenSubmitter with both calls on the io dispatcher. submitToken sends
 * the token through PushTokenApi, and submitPendingToken only reads the token from
 * PushTokenManager.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import kotlinx.coroutines.withContext

class PushTokenRepositoryImpl @javax.inject.Inject constructor(
    private val api: PushTokenApi,
    private val tokenStore: PushTokenManager,
    private val dispatchers: AppCoroutinesDispatchers
) : CustomerPushTokenSubmitter {

    /**
     * withContext returns the block's value, so the API's Result reaches the caller unchanged.
     */
    override suspend fun submitToken(token: String) = withContext(dispatchers.io) {
        api.submitPushToken(token)
    }

    override suspend fun submitPendingToken() = withContext(dispatchers.io) {
        tokenStore.getToken()
    }
}
