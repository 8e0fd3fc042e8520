package com.renmero.mobile.android.feature.config.data

import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
   fun observeConfig(): Flow<ConfigChange>

   /**
    * A suspending call that must run in a coroutine.
    */
   suspend fun fetchConfig(forceRefresh: Boolean): Any?

   fun getSchemaValue(schema: ConfigSchema): String?
}
