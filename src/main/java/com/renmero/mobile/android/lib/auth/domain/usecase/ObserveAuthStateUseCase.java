/*
 * Injectable use case that exposes authentication state as a Flow. It passes the call straight to
 * the injected local data source's getSessionFlow and adds no mapping or caching of its own, so
 * each collector sees exactly what that source emits.
 */
package com.renmero.mobile.android.lib.auth.domain.usecase;

import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource;
import com.renmero.mobile.android.lib.auth.domain.model.DeviceTokenState;

import javax.inject.Inject;
import kotlinx.coroutines.flow.Flow;

public final class ObserveAuthStateUseCase {

    public final AuthLocalDataSource repository;

    @Inject
    public ObserveAuthStateUseCase(AuthLocalDataSource repository2) {
        this.repository = repository2;
    }

    public final Flow<DeviceTokenState> observeAuthState() {
        return this.repository.getSessionFlow();
    }
}
