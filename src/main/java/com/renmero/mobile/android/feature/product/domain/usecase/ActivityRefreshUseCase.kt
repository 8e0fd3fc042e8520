/*
 * Runs the sync action for an activity. If the user is logged in, the sync runs directly in the
 * caller's coroutine. Otherwise login is started first and the sync runs later from the login
 * callback, inside the activity's lifecycle scope. Failures are logged, and cancellation is
 * rethrown.
 */
package com.renmero.mobile.android.feature.product.domain.usecase

import android.app.Activity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.ActivityUseCase
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

class ActivityRefreshUseCase @Inject constructor(
    private val preferences: AuthPreferences,
    private val auth: AuthLoginHandler,
    private val syncUseCase: ActionUseCase
) : ActivityUseCase {

    @Suppress("TooGenericExceptionCaught")
    override suspend fun execute(activity: Activity) {
        if (!preferences.isLoggedIn()) {
            // Nothing syncs here; the sync happens only when startLogin invokes this callback.
            auth.startLogin(activity) {
                runSyncAfterAuth(activity)
            }
        } else {
            try {
                syncUseCase.execute()
            } catch (e: CancellationException) {
                throw e
            } catch (t: Throwable) {
                Timber.e(t)
            }
        }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun runSyncAfterAuth(activity: Activity) {
        // An activity that is not a LifecycleOwner gets no sync after login. The launched job is
        // cancelled when the activity's lifecycle is destroyed.
        if (activity is LifecycleOwner) {
            activity.lifecycleScope.launch {
                try {
                    syncUseCase.execute()
                } catch (e: CancellationException) {
                    throw e
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
        }
    }
}
