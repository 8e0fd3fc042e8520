/*
 * Local source for the authentication session, with a suspend getter and a Flow of device token
 * state.
 */
package com.renmero.mobile.android.lib.auth.data;

import com.renmero.mobile.android.lib.auth.domain.model.DeviceTokenState;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthLocalDataSource {
    Object getSession(Continuation<? super Result<Unit>> fVar);

    kotlinx.coroutines.flow.Flow<DeviceTokenState> getSessionFlow();
}
