/*
 * Binds a preferences DataStore to a caller-given file name and gets or creates the store through
 * the parent on every read.
 */
package app.core

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences

class DataStoreFileStorage(context: Context, val fileName: String) : com.braze.storage.i0(context) {
    override val dataStore: DataStore<Preferences>
        get() = super.createOrGetDataStore()

    override val dataStoreFileName: String
        get() = fileName
}
