package com.renmero.mobile.android.feature.config.data.cache

internal interface ConfigCache {
   /**
    * save and load both suspend, so both need a coroutine.
    */
   suspend fun save(property: List<ConfigCacheProperty>)

   suspend fun load(): List<ConfigCacheProperty>
}
