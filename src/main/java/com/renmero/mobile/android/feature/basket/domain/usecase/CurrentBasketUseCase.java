/*
 * Supplies the current basket only to a logged-in user: invoke checks the auth preference on every
 * call and reads the repository basket only when it passes. A logged-out user gets null, so a
 * caller of this provider must handle null before reading basket fields.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider;
import com.renmero.mobile.core.basket.domain.model.Basket;

public final class CurrentBasketUseCase implements BasketSnapshotProvider {
    public static final int REPOSITORY_FLAGS_SOURCE = BasketRepository2.$stable;
    public final BasketRepository2 basketRepository;
    public final AuthPreferences preferences;

    @Inject
    public CurrentBasketUseCase(BasketRepository2 basketRepository2, AuthPreferences authPreferences) {
        this.basketRepository = basketRepository2;
        this.preferences = authPreferences;
    }

    @Override
    public Basket invoke() {
        return this.preferences.isLoggedIn() ? this.basketRepository.getBasket() : null;
    }
}
