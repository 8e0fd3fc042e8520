// Stand-in for the Braze SDK's BaseStorage (not in the served 41.1.1): a key-value store held in memory, with the
// lock that callers hold around a read and write.
// Not the project's own code.
package com.braze.storage

import com.braze.enums.StorageKey
import kotlinx.coroutines.sync.Mutex

open class BaseStorage {
    val mutex = Mutex()
    private val values = HashMap<StorageKey, Any?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> readData(key: StorageKey, defaultValue: T): T =
        synchronized(values) { if (values.containsKey(key)) values[key] as T else defaultValue }

    fun writeData(key: StorageKey, value: Any?) {
        synchronized(values) { values[key] = value }
    }

    companion object {
        const val tag = "BaseStorage"
    }
}
