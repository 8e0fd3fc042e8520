/*
 * Creates HomePresentationMapper instances for Dagger from an Android Context, an ImageUrlProvider
 * and an OrdersViewStateMapper; get() pulls each from its provider, left to right, and
 * newInstance() forwards them to the constructor in the same order.
 */
package com.renmero.mobile.android.feature.home.ui;

import android.content.Context;

import com.renmero.mobile.android.feature.order.ui.mapper.OrdersViewStateMapper;
import com.renmero.mobile.android.network.ImageUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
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
public final class HomePresentationMapper_Factory implements Factory<HomePresentationMapper> {
  // All three provider fields must be set before get(); none is null-checked.
  public Provider<Context> contextProvider;

  public Provider<ImageUrlProvider> imageUrlProviderProvider;

  public Provider<OrdersViewStateMapper> ordersViewStateMapperProvider;

  @Override
  public HomePresentationMapper get() {
    return newInstance(contextProvider.get(), imageUrlProviderProvider.get(), ordersViewStateMapperProvider.get());
  }

  public static HomePresentationMapper newInstance(Context context,
      ImageUrlProvider imageUrlProvider, OrdersViewStateMapper ordersViewStateMapper) {
    return new HomePresentationMapper(context, imageUrlProvider, ordersViewStateMapper);
  }
}
