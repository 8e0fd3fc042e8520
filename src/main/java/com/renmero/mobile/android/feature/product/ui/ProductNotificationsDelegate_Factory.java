/*
 * Produces a ProductNotificationsDelegate backed by Android Resources; get() takes the Resources
 * from resourcesProvider and newInstance passes it straight to the constructor.
 */
package com.renmero.mobile.android.feature.product.ui;

import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for binding {@link ProductNotificationsDelegate}.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProductNotificationsDelegate_Factory implements Factory<ProductNotificationsDelegate> {
  // Needs a value before get(); each get() call fetches the Resources again and builds a new
  // delegate, and nothing is cached here.
  public Provider<Resources> resourcesProvider;

  @Override
  public ProductNotificationsDelegate get() {
    return newInstance(resourcesProvider.get());
  }

  public static ProductNotificationsDelegate newInstance(Resources resources) {
    return new ProductNotificationsDelegate(resources);
  }
}
