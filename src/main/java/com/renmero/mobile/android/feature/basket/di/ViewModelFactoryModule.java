package com.renmero.mobile.android.feature.basket.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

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
    public BasketFragmentArgs provideBasketViewModel(@NonNull SavedStateHandle owner) {
        // Args are built from the given owner on every call, and nothing is kept between calls.
        return BasketFragmentArgs.Companion.fromSavedStateHandle(owner);
    }

    @NonNull
    public EditOrderFragmentArgs provideCheckoutViewModel(@NonNull SavedStateHandle owner) {
        return EditOrderFragmentArgs.Companion.fromSavedStateHandle(owner);
    }
}
