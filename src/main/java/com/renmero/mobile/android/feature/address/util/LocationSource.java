/*
 * Suspending source for a single location fetch, called with a Kotlin Continuation.
 */
package com.renmero.mobile.android.feature.address.util;

import kotlin.coroutines.Continuation;

public interface LocationSource {
    Object fetchLocation(Continuation continuation);
}
