/*
 * Binds three pharmacy form interfaces from the lib package to use case classes in this feature,
 * in the singleton Hilt component. Dagger must be able to build each implementation, for example
 * through an injectable constructor, or the graph fails to compile.
 */
package com.renmero.mobile.android.feature.pharmacyform.di;

import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.CheckoutPharmacyFormUseCase;
import com.renmero.mobile.android.lib.pharmacyform.domain.usecase.CheckoutToFormMapper;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public abstract class PharmacyFormBindingsModule {
    /**
     * Injecting CheckoutToFormMapper yields CheckoutPharmacyFormUseCase.
     */
    @Binds
    public abstract CheckoutToFormMapper bindCheckoutToFormMapper(CheckoutPharmacyFormUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SavePharmacyFormUseCase bindSavePharmacyFormUseCase(com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyFormUseCase impl);

    @Binds
    public abstract com.renmero.mobile.android.lib.pharmacyform.domain.usecase.SubmitPharmacyFormUseCase bindSubmitPharmacyFormUseCase(com.renmero.mobile.android.feature.pharmacyform.domain.usecase.PharmacyDeliveryUseCase impl);
}
