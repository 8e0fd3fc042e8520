package com.renmero.mobile.android.lib.config.model

/**
 * Where the config repository is in loading its values: None until something loaded, Loaded after
 * a full load (cache or server), Updated with the keys a later server response changed, Error when
 * the first load failed.
 */
sealed class ConfigSyncState {
    open val isLoaded: Boolean = false

    object None : ConfigSyncState()

    object Loaded : ConfigSyncState() {
        override val isLoaded: Boolean = true
    }

    data class Updated(val keys: List<String>) : ConfigSyncState() {
        override val isLoaded: Boolean = true
    }

    object Error : ConfigSyncState()
}
