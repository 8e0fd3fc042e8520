/*
 * Adapts a BannerStorage to the suspending migration function shape: it hands the
 * SharedPreferencesView and the current Preferences to migrateBannerStorageToJson and returns its
 * result.
 */
package app.core

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import com.braze.storage.BannerStorage

internal class BannerStorageMigrationRef(
    private val storage: BannerStorage,
) : suspend (SharedPreferencesView, Preferences) -> Preferences {
    override suspend fun invoke(currentData: SharedPreferencesView, p: Preferences): Preferences {
        return storage.migrateBannerStorageToJson(currentData, p)
    }
}
