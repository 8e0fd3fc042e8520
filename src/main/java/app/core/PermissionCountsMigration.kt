/*
 * Adapts the permission-counts migration to the suspend function shape a DataStore
 * SharedPreferences migration calls. It passes both arguments unchanged to PermissionCountsStorage
 * and returns its Preferences.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.PermissionCountsStorage

private class PermissionCountsMigration : suspend (SharedPreferencesView, Preferences) -> Preferences {
  override suspend fun invoke(
    sharedPreferences: SharedPreferencesView,
    currentData: Preferences
  ) = PermissionCountsStorage.migratePermissionCountsToDataStore(sharedPreferences, currentData)
}
