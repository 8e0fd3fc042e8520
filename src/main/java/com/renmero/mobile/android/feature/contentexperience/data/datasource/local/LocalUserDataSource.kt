/*
 * Holds the content-experience id and the experimentation user id, backed by preferences under
 * fixed keys. Each setter updates the volatile in-memory value first and then writes to
 * preferences, with one mutex so the two writes never overlap.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.local

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class LocalUserDataSource(private val preferences: PreferenceStore) {

    private val mutex = Mutex()

    // Cached in memory after the first read from preferences
    @Volatile
    var contentExperienceId: String? = null
        private set
        get() = field ?: preferences.getString(CONTENT_EXPERIENCE_ID).also { field = it }

    /**
     * As with contentExperienceId, a null from preferences is not kept, so each read asks
     * preferences again until a value is stored.
     */
    @Volatile
    var experimentationUserId: String? = null
        private set
        get() = field ?: preferences.getString(EXPERIMENTATION_USER_ID).also { field = it }

    /**
     * The in-memory value changes before the locked write, so readers see the new id while the
     * write is still pending.
     */
    suspend fun setContentExperienceId(contentExperienceId: String) {
        this.contentExperienceId = contentExperienceId
        mutex.withLock { preferences.putString(CONTENT_EXPERIENCE_ID, contentExperienceId) }
    }

    suspend fun setExperimentationUserId(experimentationUserId: String) {
        this.experimentationUserId = experimentationUserId
        mutex.withLock { preferences.putString(EXPERIMENTATION_USER_ID, experimentationUserId) }
    }

    companion object {

        private const val EXPERIMENTATION_USER_ID = "experimentation_user_id"
        private const val CONTENT_EXPERIENCE_ID = "content_experience_id"
    }
}
