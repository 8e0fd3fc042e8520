/*
 * Dagger factory that exposes a ProductNotificationsDelegate as ProductNotifications. get()
 * resolves the delegate from its provider, and the static method hands it to
 * ProductModule.INSTANCE.bindProductNotifications, returning the result through Preconditions.d.
 */
package com.renmero.mobile.android.injection;

import com.renmero.mobile.android.feature.product.ui.ProductNotificationsDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductNotifications;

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
public final class ProductModule_ProvidesProductNotificationsDelegateFactory implements Factory<ProductNotifications> {
    // Must be set before get() is called; if it is still null, get() throws NullPointerException.
    public Provider<ProductNotificationsDelegate> productNotificationsDelegateProvider;

    // Holds no state, so it can be called directly with any delegate, without a factory instance.
    public static ProductNotifications provideProductNotificationsDelegate(ProductNotificationsDelegate impl) {
        return Preconditions.d(ProductModule.INSTANCE.bindProductNotifications(impl));
    }

    @Override
    public ProductNotifications get() {
        return provideProductNotificationsDelegate(productNotificationsDelegateProvider.get());
    }
}
