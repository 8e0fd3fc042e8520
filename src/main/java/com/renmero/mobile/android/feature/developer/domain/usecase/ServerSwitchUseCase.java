/*
 * Switches the app to another server in two steps: it sets the server on ServerSelector, then asks
 * AuthSession to refresh its session. SERVER_CODE copies ServerSelector.NO_INDEX.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase;

import com.renmero.mobile.android.core.webservices.server.ServerConfig;
import com.renmero.mobile.android.core.webservices.server.ServerSelector;
import com.renmero.mobile.android.lib.auth.domain.AuthSession;

import org.jetbrains.annotations.NotNull;

public final class ServerSwitchUseCase {
    public static final int SERVER_CODE = ServerSelector.NO_INDEX;
    public final AuthSession authRepository;
    public final ServerSelector serverManager;

    @javax.inject.Inject
    public ServerSwitchUseCase(@NotNull ServerSelector serverManager, @NotNull AuthSession authRepository) {
        this.serverManager = serverManager;
        this.authRepository = authRepository;
    }

    public final boolean switchServer(@NotNull ServerConfig newServer) {
        this.serverManager.setCurrentServer(newServer);
        // The refresh runs only after the new server has been set.
        this.authRepository.refreshSession();
        // Returns true on every call that does not throw, since no result from either call is
        // checked.
        return true;
    }
}
