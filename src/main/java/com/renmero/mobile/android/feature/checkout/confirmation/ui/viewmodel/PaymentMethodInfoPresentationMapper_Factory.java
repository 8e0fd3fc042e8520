/*
 * Creates PaymentMethodInfoPresentationMapper objects, which need no dependencies. get() just
 * delegates to the no-argument newInstance, so each call returns a new mapper.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PaymentMethodInfoPresentationMapper_Factory implements Factory<PaymentMethodInfoPresentationMapper> {
    @Override
    public PaymentMethodInfoPresentationMapper get() {
        return newInstance();
    }

    public static PaymentMethodInfoPresentationMapper newInstance() {
        return new PaymentMethodInfoPresentationMapper();
    }

    /**
     * The nested holder keeps one shared factory. The JVM creates it when the holder class is
     * first used, so no explicit locking is needed.
     */
    public static final class InstanceHolder {
        public static final PaymentMethodInfoPresentationMapper_Factory INSTANCE = new PaymentMethodInfoPresentationMapper_Factory();
    }
}
