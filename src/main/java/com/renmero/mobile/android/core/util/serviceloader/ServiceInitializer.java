/*
 * Contract for one startup step, declared as a Kotlin suspend function that takes a continuation.
 */
package com.renmero.mobile.android.core.util.serviceloader;

import kotlin.coroutines.Continuation;

public interface ServiceInitializer {

    Object initialize(final Continuation completion);
}
