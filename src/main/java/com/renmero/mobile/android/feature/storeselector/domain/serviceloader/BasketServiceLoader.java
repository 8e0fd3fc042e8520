/*
 * Startup step that, only for a logged-in user, calls the BasketRetryUseCase and then the
 * BasketResetUseCase with true; for a logged-out user it makes no basket calls.
 */
package com.renmero.mobile.android.feature.storeselector.domain.serviceloader;

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketRetryUseCase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BasketServiceLoader implements ServiceInitializer {
    public final BasketResetUseCase enableUseCase;
    public final BasketRetryUseCase resetAction;
    public final AuthPreferences preferences;

    @javax.inject.Inject
    public BasketServiceLoader(AuthPreferences preferences, BasketResetUseCase enableUseCase, BasketRetryUseCase resetAction) {
        this.preferences = preferences;
        this.enableUseCase = enableUseCase;
        this.resetAction = resetAction;
    }

    @Override
    public Object initialize(Continuation continuation) {
        if (!this.preferences.isLoggedIn()) {
            return Unit.INSTANCE;
        }
        // Runs resetAction first, then enableUseCase.reset(true), both before Unit is returned.
        this.resetAction.invoke();
        this.enableUseCase.reset(true);
        return Unit.INSTANCE;
    }
}
