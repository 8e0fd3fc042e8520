/*
 * Dagger factory for the ViewModelProvider used by the reservation dialog: get pulls the Activity
 * and the ViewModelFactory<ReservationDialogViewModel> from their providers and passes both to
 * ReservationDialogFragmentModule.INSTANCE.provideViewModelProvider.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;

import com.renmero.mobile.android.core.injection.ViewModelFactory;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReservationDialogFragmentModule_ReservationDialogViewModelProviderFactory implements
        Factory<ViewModelProvider> {
    public Provider<Activity> activityProvider;
    public Provider<ViewModelFactory<ReservationDialogViewModel>> factoryProvider;

    public static ViewModelProvider provide(
            Activity activity,
            ViewModelFactory<ReservationDialogViewModel> viewModelFactory
    ) {
        // A null provider from the module method raises NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(ReservationDialogFragmentModule.INSTANCE.provideViewModelProvider(
                activity,
                viewModelFactory
        ));
    }

    @Override // javax.inject.Provider
    public ViewModelProvider get() {
        // The activity and the factory are requested on every get, in that order, matching the
        // parameter order of provide.
        return provide(this.activityProvider.get(), this.factoryProvider.get());
    }
}
