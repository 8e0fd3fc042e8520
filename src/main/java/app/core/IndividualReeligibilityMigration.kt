/*
 * Wraps a ReeligibilityStorage as a suspend DataStore migration step, passing the old
 * SharedPreferences view and current Preferences straight to
 * migrateIndividualReeligibilityMapToJson.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

internal class IndividualReeligibilityMigration(private val receiver: ReeligibilityStorage) :
  suspend (SharedPreferencesView, Preferences) -> Preferences {
  override suspend fun invoke(view: SharedPreferencesView, preferences: Preferences): Preferences =
    receiver.migrateIndividualReeligibilityMapToJson(view, preferences)
}
