/*
 * Adapts a BannerStorage to the suspending migration function shape: it passes the legacy
 * SharedPreferencesView and the current Preferences to migrateBannerImpressionMapToJson and
 * returns its result.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.BannerStorage

internal class BannerImpressionMigrationRef(
    private val storage: BannerStorage,
) : suspend (SharedPreferencesView, Preferences) -> Preferences {
    override suspend fun invoke(currentData: SharedPreferencesView, p: Preferences): Preferences {
        return storage.migrateBannerImpressionMapToJson(currentData, p)
    }
}
