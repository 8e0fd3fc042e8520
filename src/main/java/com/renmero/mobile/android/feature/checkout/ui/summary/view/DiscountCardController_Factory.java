/*
 * Dagger factory for DiscountCardController: get pulls a Resources and a
 * PaymentChecksPresentationMapper from their providers and passes them, in that order, to
 * newInstance, which calls the constructor.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary.view;

import android.content.res.Resources;

import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksPresentationMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DiscountCardController_Factory implements Factory<DiscountCardController> {
    public Provider<Resources> resourcesProvider;
    public Provider<PaymentChecksPresentationMapper> mapperProvider;

    public static DiscountCardController newInstance(Resources resources, PaymentChecksPresentationMapper checksMapper) {
        return new DiscountCardController(resources, checksMapper);
    }

    @Override // javax.inject.Provider
    public DiscountCardController get() {
        // A new controller is constructed on every get call; this factory keeps no instance
        // between calls.
        return newInstance(this.resourcesProvider.get(), this.mapperProvider.get());
    }
}
