/*
 * Declares how callers read configuration strings by key, ask for a server refresh, and follow the
 * resulting sync state through a BehaviorSubject that gives each new subscriber the latest state.
 */
package com.renmero.mobile.android.lib.config.data

import com.renmero.mobile.android.lib.config.model.ConfigSyncState
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import io.reactivex.subjects.BehaviorSubject

/**
 * Interface responsible for managing Server States
 */
interface ConfigRepo {
    fun getSyncStateSubject(): BehaviorSubject<ConfigSyncState>
    fun updateFromServer()
    fun getConfigValue(key: ConfigurationKey<*>): String?
}
