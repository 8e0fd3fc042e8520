/*
 * Builds a ProductNotificationsObserverDelegate around a NotificationPopup. get() pulls the popup
 * from popupProvider and newInstance passes it to the constructor; the factory itself stores only
 * the provider.
 */
package com.renmero.mobile.android.feature.product.ui;

import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link ProductNotificationsObserverDelegate}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductNotificationsObserverDelegate_Factory implements Factory<ProductNotificationsObserverDelegate> {
  // Read afresh on each get(), so whether two delegates share one popup depends on what the
  // provider returns, not on this class.
  public Provider<NotificationPopup> popupProvider;

  @Override
  public ProductNotificationsObserverDelegate get() {
    return newInstance(popupProvider.get());
  }

  public static ProductNotificationsObserverDelegate newInstance(NotificationPopup popup) {
    return new ProductNotificationsObserverDelegate(popup);
  }
}
