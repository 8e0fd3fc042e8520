package com.renmero.mobile.android.feature.config.data;

import com.renmero.mobile.android.lib.config.schema.ConfigSchema;

import kotlin.coroutines.Continuation;

public interface ConfigRepository {
   kotlinx.coroutines.flow.Flow observeConfig();

   /**
    * Takes a Continuation, so this is a suspending call that must run in a coroutine.
    */
   Object fetchConfig(boolean forceRefresh, Continuation continuation);

   String getSchemaValue(ConfigSchema schema);
}
