/*
 * Adapts the feature flag storage migration into a suspending callable that passes the old
 * SharedPreferences view and the current Preferences straight to the storage companion and returns
 * its result.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

class FeatureFlagMigrationFunction(private val storage: com.braze.storage.`FeatureFlagsDataStoreProvider$Companion`) {
    suspend operator fun invoke(
        oldPreferences: SharedPreferencesView,
        newPreferences: Preferences,
    ): Preferences {
        return storage.migrateFeatureFlagStorageToJson(oldPreferences, newPreferences)
    }
}
