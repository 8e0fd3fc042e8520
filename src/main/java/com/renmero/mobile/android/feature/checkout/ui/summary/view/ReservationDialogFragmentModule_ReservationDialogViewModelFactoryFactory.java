/*
 * Dagger factory for a ViewModelFactory of ReservationDialogViewModel: each get call takes a
 * PreferenceStore from its provider and passes it to
 * ReservationDialogFragmentModule.INSTANCE.provideViewModelFactory.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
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
public final class ReservationDialogFragmentModule_ReservationDialogViewModelFactoryFactory implements
        Factory<ViewModelFactory<ReservationDialogViewModel>> {
    public Provider<PreferenceStore> preferenceStoreProvider;

    public static ViewModelFactory<ReservationDialogViewModel> provide(PreferenceStore preferenceStore) {
        // The module result is null-checked and then cast to the typed
        // ViewModelFactory<ReservationDialogViewModel> that this factory returns; the cast does
        // not check the type argument at runtime.
        return (ViewModelFactory) Preconditions.checkNotNullFromProvides(ReservationDialogFragmentModule.INSTANCE.provideViewModelFactory(preferenceStore));
    }

    @Override // javax.inject.Provider
    public ViewModelFactory<ReservationDialogViewModel> get() {
        return provide(this.preferenceStoreProvider.get());
    }
}
