// Stand-in for a Braze SDK store that this tree names x3 (a newer Braze than the served 41.1.1, which has no
// com.braze.storage.x3): string values under the names of the j keys, kept in the SharedPreferences file named storageName.
// Not the project's own code.
package com.braze.storage

import android.content.Context
import com.braze.enums.j

class x3(context: Context, storageName: String) {
    private val preferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE)

    fun readString(key: j, defaultValue: String?): String? = preferences.getString(key.name, defaultValue)

    fun contains(key: j): Boolean = preferences.contains(key.name)

    fun writeData(key: j, value: String) {
        preferences.edit().putString(key.name, value).apply()
    }

    fun clearData(key: j) {
        preferences.edit().remove(key.name).apply()
    }
}
