/*
 * Supplies values scoped to one ViewModel through Hilt's ViewModel component. The fragment
 * argument objects are rebuilt from that ViewModel's SavedStateHandle, and the analytics interface
 * is satisfied by the injected tracker. INSTANCE lets the static provider helpers call these
 * methods directly.
 */
package com.renmero.mobile.android.feature.basket.di;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;

import com.renmero.mobile.android.feature.basket.ui.BasketFragmentArgs;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragmentArgs;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

/**
 * Provides argument injected factories as dependencies.
 */
@Module
@InstallIn(ViewModelComponent.class)
public final class ViewModelFactoryModule {

    public static final ViewModelFactoryModule INSTANCE = new ViewModelFactoryModule();

    @Provides
    @NonNull
    public BasketFragmentArgs provideBasketViewModel(@NonNull SavedStateHandle owner) {
        // Reads the arguments out of the handle each time it is called, so values restored into
        // the handle after process death are picked up too.
        return BasketFragmentArgs.Companion.fromSavedStateHandle(owner);
    }

    @Provides
    @NonNull
    public EditOrderFragmentArgs provideCheckoutViewModel(@NonNull SavedStateHandle owner) {
        return EditOrderFragmentArgs.Companion.fromSavedStateHandle(owner);
    }

    @Provides
    @NonNull
    public com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalytics provideBasketAnalytics(@NonNull com.renmero.mobile.android.feature.basket.ui.viewmodel.BasketAnalyticsTracker tracker) {
        // Returning the tracker itself binds BasketAnalytics to BasketAnalyticsTracker, which must
        // therefore be a subtype of it.
        return tracker;
    }
}
