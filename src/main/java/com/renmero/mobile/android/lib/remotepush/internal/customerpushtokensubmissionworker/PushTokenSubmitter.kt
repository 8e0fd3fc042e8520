package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker

import app.core.si
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.Trend
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import javax.inject.Inject

/**
 * Responsible for submitting push notification tokens
 */
class PushTokenSubmitter @Inject constructor(
    private val tokenRepository: CustomerPushTokenSubmitter,
    private val pushPreferences: AuthPreferences,
    private val userPreferences: AppPreferences,
    private val serverConfig: ServerSelector,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val tokenFetcher: PushTokenFetcher,
) {
    /**
     * Suspending function, which submits Firebase message token using tokenRepository.
     * It returns a failure if a precondition is not met, success if the token was already submitted for the current user state, or the result of the submission.
     */
    suspend fun submitToken(): Result<Unit, Throwable>? {
        // The feature flag is checked before anything else, so with push disabled no other
        // precondition is evaluated and the failure is always FeatureDisabledException.
        if (!featureFlags.isEnabled(FeatureFlag.PUSH_NOTIFICATIONS)) return Result.Failure(SubmissionException.FeatureDisabledException())

        // A user who is not logged in may still submit only when the incentive flag is on and
        // checkoutStep is Trend.Up.
        val isIncentiveOnLaunch = featureFlags.isEnabled(FeatureFlag.PUSH_INCENTIVE_ON_LAUNCH) && userPreferences.checkoutStep is Trend.Up
        val isLoggedIn = pushPreferences.isLoggedIn
        // Submission needs either a logged-in user or the incentive case; otherwise it fails with
        // UnsupportedStateException.
        if (!isLoggedIn && !isIncentiveOnLaunch) return Result.Failure(SubmissionException.UnsupportedStateException())

        // Tokens are only submitted to the default server
        if (serverConfig.getCurrentServer().isProduction().not()) return Result.Failure(IllegalStateException("Push token submission is not allowed for non-default server."))

        // A fetch failure is returned unchanged to the caller.
        when (val fcmTokenResult = tokenFetcher.fetchToken()) {
            is Result.Failure -> return fcmTokenResult
            is Result.Success<String> -> {
                val fcmToken = fcmTokenResult.data
                when {
                    // Skips the network call when both the token and the stored user state already
                    // match, so repeated calls are cheap.
                    isSameAsStoredToken(fcmToken, isLoggedIn = isLoggedIn) -> return Result.Success(Unit)
                    else -> {
                        // The state below is written only on success, so a failed submission is
                        // retried on the next call.
                        val submitResult = tokenRepository.submitToken(fcmToken)
                        if (submitResult is Result.Success) {
                            pushPreferences.email = fcmToken
                            // Store user state on successful token submit
                            userPreferences.setAnonymous(isLoggedIn)
                        }
                        return submitResult
                    }
                }
            }
            else -> Unit
        }.run { si.a() }
        return null
    }

    /**
     * @return true if the passed [compareToken] is the same one that was set at the last [submitToken]
     * and the stored user state equals [isLoggedIn]
     */
    fun isSameAsStoredToken(compareToken: String, isLoggedIn: Boolean): Boolean {
        // With nothing stored, the token is always resubmitted.
        val stored = pushPreferences.email ?: return false
        val isAnonymous = userPreferences.isAnonymous

        // Both parts must match: the same token with a changed user state still forces a
        // resubmission.
        return stored.contentEquals(compareToken) && isAnonymous == isLoggedIn
    }
}
