/*
 * Gives the runtime-config move the suspend function shape that a DataStore SharedPreferences
 * migration invokes, with both arguments handed straight to RuntimeConfigStorage.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.RuntimeConfigStorage

/**
 * Migrates the runtime configuration from shared preferences to datastore.
 */
private class RuntimeConfigMigration :
  suspend (SharedPreferencesView, Preferences) -> Preferences {
  /**
   * Adds nothing of its own and returns exactly what the storage call builds.
   */
  override suspend fun invoke(
    sharedPreferences: SharedPreferencesView,
    currentData: Preferences
  ): Preferences = RuntimeConfigStorage.migrateRuntimeConfigToDataStore(sharedPreferences, currentData)
}
