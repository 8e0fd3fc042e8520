/*
 * Adapts a ContentCardsStorage to the suspend (view, preferences) form of a DataStore migration
 * step, handing all the work to migrateContentCardsStorageToJson.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.ContentCardsStorage

internal class ContentCardsJsonMigration(private val receiver: ContentCardsStorage) :
  suspend (SharedPreferencesView, Preferences) -> Preferences {
  override suspend fun invoke(view: SharedPreferencesView, preferences: Preferences): Preferences =
    receiver.migrateContentCardsStorageToJson(view, preferences)
}
