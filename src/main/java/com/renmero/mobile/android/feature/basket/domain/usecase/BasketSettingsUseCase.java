/*
 * Performs a basket reset only by passing the boolean straight to the data source's setLoading;
 * nothing else is cleared here.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase;

public final class BasketSettingsUseCase implements BasketResetUseCase {
    public final BasketDataSource settings;

    public BasketSettingsUseCase(BasketDataSource basketDataSource) {
        this.settings = basketDataSource;
    }

    @Override
    public void reset(boolean z) {
        this.settings.setLoading(z);
    }
}
