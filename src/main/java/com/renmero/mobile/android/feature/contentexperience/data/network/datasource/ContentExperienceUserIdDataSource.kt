/*
 * Wraps the REST call for the content experience user id and turns any failure except cancellation
 * into null.
 */
package com.renmero.mobile.android.feature.contentexperience.data.network.datasource

import com.renmero.mobile.android.feature.contentexperience.data.network.ContentExperienceUserRestClient
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

internal class ContentExperienceUserIdDataSource(
    private val restClient: ContentExperienceUserRestClient
) {

    internal suspend fun getCxUserId(): String? {
        return try {
            restClient.getContentExperienceUserId().userId
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d("failed to get contentExperienceUserId")
            null
        }
    }
}
