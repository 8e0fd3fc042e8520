// Stand-in for the Braze SDK's RuntimeConfigStorage (not in the served 41.1.1): its SharedPreferences-to-DataStore migration step,
// which here keeps the DataStore's current preferences.
// Not the project's own code.
package com.braze.storage

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

open class RuntimeConfigStorage {
    companion object {
        fun migrateRuntimeConfigToDataStore(sharedPreferences: SharedPreferencesView, currentData: Preferences): Preferences = currentData
    }
}
