// Stand-in for the Braze SDK's ContentCardsStorage (not in the served 41.1.1): its SharedPreferences-to-DataStore migration steps,
// which here keep the DataStore's current preferences.
// Not the project's own code.
package com.braze.storage

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

open class ContentCardsStorage {
    fun migrateContentCardsStorageToJson(sharedPreferences: SharedPreferencesView, currentData: Preferences): Preferences = currentData
}
