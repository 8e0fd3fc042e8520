package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.e2

/**
 * Suspend adapter for [e2]'s migration of push delivery events to JSON.
 *
 * @param receiver Storage whose migration is invoked.
 */
internal class PushDeliveryMigrationRef(private val receiver: e2) {
    /** Delegates migration into [receiver]. */
    suspend operator fun invoke(
        migrationContext: SharedPreferencesView,
        data: Preferences,
    ): Preferences {
        // Suspends only if receiver.e does; its Preferences are returned unchanged.
        return receiver.e(migrationContext, data)
    }
}
