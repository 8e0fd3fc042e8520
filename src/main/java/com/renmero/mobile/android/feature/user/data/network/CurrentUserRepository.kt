/*
 * Fetches the current user from the API and wraps the outcome in a Result. On success it sets the
 * retailer customer id on the Firebase reporter, optionally emits a user-id analytics event, and
 * maps the DTO to the domain model.
 */
package com.renmero.mobile.android.feature.user.data.network

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.feature.user.analytics.UserIdEvent
import com.renmero.mobile.android.feature.user.data.network.mapper.UserModelMapper
import com.renmero.mobile.android.lib.user.domain.model.UserResult
import java.util.concurrent.CancellationException

class CurrentUserRepository @javax.inject.Inject constructor(
    private val api: CurrentUserApi,
    private val mapper: UserModelMapper,
    private val analytics: EventIdProvider,
    private val firebaseReporter: FirebaseAnalyticsReporter,
) {

    suspend fun fetchUser(track: Boolean): Result<UserResult> =
        // Cancellation of the API call is rethrown; any other failure becomes a failed result
        try {
            Result.success(api.fetchCurrentUser())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }.mapCatching { user ->
            firebaseReporter.setUserId(user.retailerCustomerId)
            // The Firebase user id is set whether or not track is true; only the analytics event
            // depends on the flag.
            if (track) {
                trackUser(user.retailerCustomerId)
            }
            // A throw from the reporter, tracking or mapper inside this block becomes a failed
            // Result through mapCatching instead of propagating.
            mapper.toUserModel(user)
        }

    /**
     * Wraps the id in a UserIdEvent and hands it to the event id provider.
     */
    private fun trackUser(userId: String) {
        analytics.createEventId(
            UserIdEvent(userId = userId),
        )
    }

}
