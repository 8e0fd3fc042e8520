package com.renmero.mobile.android.lib.auth.data;

import kotlin.coroutines.Continuation;

/**
 * Offers the session both as a single lookup and as a stream.
 */
public interface AuthLocalDataSource {
    Object getSession(Continuation fVar);

    kotlinx.coroutines.flow.Flow getSessionFlow();
}
