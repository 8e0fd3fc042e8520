package com.renmero.mobile.android.feature.basket.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.m0;

import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs;

/**
 * Provides argument injected factories as dependencies.
 */
public final class ViewModelFactoryModule {

    /**
     * Single shared instance used by the static provider classes.
     */
    public static final ViewModelFactoryModule INSTANCE = new ViewModelFactoryModule();

    @NonNull
    public BasketFragmentArgs provideBasketViewModel(@NonNull m0 owner) {
        // Args are built from the given owner on every call, and nothing is kept between calls.
        return BasketFragmentArgs.Companion.from(owner);
    }

    @NonNull
    public EditOrderFragmentArgs provideCheckoutViewModel(@NonNull m0 owner) {
        return EditOrderFragmentArgs.Companion.from(owner);
    }
}
