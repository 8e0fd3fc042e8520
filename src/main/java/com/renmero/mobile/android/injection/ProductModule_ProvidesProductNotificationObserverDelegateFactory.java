/*
 * Dagger factory that exposes a ProductNotificationsObserverDelegate as a
 * ProductNotificationsObserver. get() resolves the delegate through the provider field, and the
 * static method passes it to ProductModule.INSTANCE.bindProductNotificationsObserver, returning
 * the result through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.product.ui.ProductNotificationsObserverDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductModule_ProvidesProductNotificationObserverDelegateFactory implements Factory<ProductNotificationsObserver> {
    // Must be assigned before any get() call; a null field makes get() throw NullPointerException.
    public Provider<ProductNotificationsObserverDelegate> productNotificationsObserverDelegateProvider;

    // Despite the method name, the module call it makes is bindProductNotificationsObserver, and
    // the declared result is the observer interface, not the delegate type.
    public static ProductNotificationsObserver provideProductNotificationObserverDelegate(
        ProductNotificationsObserverDelegate impl) {
        return Preconditions.d(ProductModule.INSTANCE.bindProductNotificationsObserver(impl));
    }

    @Override
    public ProductNotificationsObserver get() {
        return provideProductNotificationObserverDelegate(productNotificationsObserverDelegateProvider.get());
    }
}
