package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.`PushDeliveryDataStoreProvider$Companion`

/**
 * Suspend adapter for the push delivery store's migration of push delivery events to JSON.
 *
 * @param receiver Storage whose migration is invoked.
 */
internal class PushDeliveryMigrationRef(private val receiver: `PushDeliveryDataStoreProvider$Companion`) {
    /** Delegates migration into [receiver]. */
    suspend operator fun invoke(
        migrationContext: SharedPreferencesView,
        data: Preferences,
    ): Preferences {
        // Suspends only if the migration does; its Preferences are returned unchanged.
        return receiver.migratePushDeliveryEventsToJson(migrationContext, data)
    }
}
