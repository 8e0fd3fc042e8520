/*
 * Suspending load and save of startup state, each taking a Continuation when called from Java.
 */
package com.renmero.mobile.android.feature.startup.prefstore;

import kotlin.coroutines.Continuation;

public interface StartupPrefStore {
    Object loadStartupState(Continuation continuation);

    Object saveStartupState(Continuation continuation);
}
