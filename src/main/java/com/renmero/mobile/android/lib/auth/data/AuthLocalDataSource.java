package com.renmero.mobile.android.lib.auth.data;

import kotlin.coroutines.f;

/**
 * Offers the session both as a single lookup and as a stream.
 */
public interface AuthLocalDataSource {
    Object getSession(f fVar);

    kotlinx.coroutines.flow.f getSessionFlow();
}
