/*
 * Handles a basket failure in three steps: it logs the throwable through Timber, turns the loading
 * flag off, and then passes the throwable to the error store. Because loading is cleared first,
 * the flag is already false when the error is emitted.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.ErrorStore;
import com.renmero.mobile.android.feature.basket.data.repository.LoadingStateHolder;

import timber.log.Timber;

public final class BasketErrorHandler implements com.renmero.mobile.android.lib.basket.domain.usecase.BasketErrorHandler {
    public static final int REPOSITORY_FLAGS = ErrorStore.$stable;
    public final LoadingStateHolder basketLoader;
    public final ErrorStore errorReporter;

    @Inject
    public BasketErrorHandler(LoadingStateHolder loadingStateHolder, ErrorStore errorStore) {
        this.basketLoader = loadingStateHolder;
        this.errorReporter = errorStore;
    }

    @Override
    public void handleError(Throwable th) {
        Timber.e(th);
        this.basketLoader.setLoading(false);
        this.errorReporter.emitError(th);
    }
}
