/*
 * Dagger factory for ReservationDialogViewModel: get takes a ViewModelProvider from its provider
 * and hands it to ReservationDialogFragmentModule.INSTANCE.provideReservationDialogViewModel.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import androidx.lifecycle.ViewModelProvider;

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
public final class ReservationDialogFragmentModule_ReservationDialogViewModelFactory implements
        Factory<ReservationDialogViewModel> {
    /**
     * Supplies the same ViewModelProvider type that
     * ReservationDialogFragmentModule_ReservationDialogViewModelProviderFactory builds.
     */
    public Provider<ViewModelProvider> moduleProvider;

    public static ReservationDialogViewModel provide(ViewModelProvider viewModelProvider) {
        // A null ViewModel from the module method throws NullPointerException here instead of
        // being returned.
        return Preconditions.checkNotNullFromProvides(ReservationDialogFragmentModule.INSTANCE.provideReservationDialogViewModel(viewModelProvider));
    }

    @Override // javax.inject.Provider
    public ReservationDialogViewModel get() {
        return provide(this.moduleProvider.get());
    }
}
