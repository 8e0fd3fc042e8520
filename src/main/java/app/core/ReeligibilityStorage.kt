package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

/**
 * Storage of re-eligibility that migrates its SharedPreferences map to JSON in DataStore.
 */
internal interface ReeligibilityStorage {
    suspend fun migrateIndividualReeligibilityMapToJson(view: SharedPreferencesView, preferences: Preferences): Preferences
}
