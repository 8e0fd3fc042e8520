/*
 * Fetches the content experience user id from the network and saves it to preferences. It then
 * returns whatever the preferences hold.
 */
package com.renmero.mobile.android.feature.contentexperience.data

import com.renmero.mobile.android.core.common.datamodel.preference.ContentExperiencePreferenceStore
import com.renmero.mobile.android.feature.contentexperience.data.network.datasource.ContentExperienceUserIdDataSource

internal class ContentExperienceUserRepository(
    private val dataSource: ContentExperienceUserIdDataSource,
    private val preferences: ContentExperiencePreferenceStore
) {

    internal suspend fun getContentExperienceUserId(): String? {
        val contentExperienceUserId = dataSource.getCxUserId()
        // let runs even when the fetch returned null, so null is passed to the store. The returned
        // value then depends on how the store handles it.
        contentExperienceUserId.let { preferences.saveContentExperienceUserId(it) }
        return preferences.getContentExperienceUserId()
    }
}
