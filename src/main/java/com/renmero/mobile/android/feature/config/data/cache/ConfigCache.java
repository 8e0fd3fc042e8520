package com.renmero.mobile.android.feature.config.data.cache;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface ConfigCache {
   /**
    * save and load both take a Continuation, so both suspend and need a coroutine.
    */
   Object save(List properties, Continuation continuation);

   Object load(Continuation continuation);
}
