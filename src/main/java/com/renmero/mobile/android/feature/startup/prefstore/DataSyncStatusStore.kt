/*
 * Keeps one boolean flag in a Preferences DataStore file named appDataSyncStatus, marking whether
 * the app's data has been synced, and exposes it through StartupPrefStore. Reads return false
 * until saveStartupState has written true, and no code here ever sets it back to false.
 */
package com.renmero.mobile.android.feature.startup.prefstore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

@Singleton
class DataSyncStatusStore @Inject constructor(
    @ApplicationContext private val context: Context
) : StartupPrefStore {

    /**
     * Only the first emission is taken, so the call suspends until the stored preferences are read
     * and then returns a one-off snapshot instead of tracking later changes.
     */
    override suspend fun loadStartupState(): Boolean = syncStatusStore().data
        .map { it[appHasBeenSyncedKey] ?: false }
        .first()

    override suspend fun saveStartupState() {
        syncStatusStore().edit { it[appHasBeenSyncedKey] = true }
    }

    fun syncStatusStore(): DataStore<Preferences> = context.dataStore

    val Context.dataStore: DataStore<Preferences>
            by preferencesDataStore(
                name = "appDataSyncStatus"
            )

    companion object {
        private val appHasBeenSyncedKey = booleanPreferencesKey("appHasBeenSynced")
    }
}
