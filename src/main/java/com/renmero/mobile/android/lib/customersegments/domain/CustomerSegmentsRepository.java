/*
 * Segment store contract: a synchronous clear plus a suspending fetch that returns an untyped
 * Object.
 */
package com.renmero.mobile.android.lib.customersegments.domain;

import kotlin.coroutines.Continuation;

public interface CustomerSegmentsRepository {
    void clearSegments();

    Object fetchSegments(Continuation continuation);
}
