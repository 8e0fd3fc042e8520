/*
 * Dagger factory that supplies a PaymentInfoEpoxyControllerStateTransition: each get call takes a
 * PaymentMethodsEpoxyControllerState.Factory from its provider and passes it to
 * PaymentMethodsModule.INSTANCE.createTransition.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodsModule_PaymentMethodsEpoxyControllerStateTransitionFactory
        implements Factory<PaymentInfoEpoxyControllerStateTransition> {
    public Provider<PaymentMethodsEpoxyControllerState.Factory> factoryProvider;

    public static PaymentInfoEpoxyControllerStateTransition provide(
            PaymentMethodsEpoxyControllerState.Factory factory) {
        // checkNotNullFromProvides throws NullPointerException when the module method returns
        // null, so a null transition is never returned.
        return Preconditions.checkNotNullFromProvides(PaymentMethodsModule.INSTANCE.createTransition(factory));
    }

    @Override
    public PaymentInfoEpoxyControllerStateTransition get() {
        // A factory is requested from the provider on every call, and nothing is cached here.
        return provide(this.factoryProvider.get());
    }
}
