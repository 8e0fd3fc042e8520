/*
 * Creates ShopInShopController objects for Dagger from six dependencies: a grid calculator,
 * recycler view spacings, an Android Context, a product card factory, a component presentation
 * mapper and an alternatives delegate. get pulls one value from each provider and hands them, in
 * constructor order, to newInstance, which only calls the constructor.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import android.content.Context;

import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper;
import com.renmero.mobile.android.lib.product.ui.AlternativesControllerDelegate;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;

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
public final class ShopInShopController_Factory implements Factory<ShopInShopController> {
  public Provider<GridCalculator> calculatorProvider;

  public Provider<RecyclerViewSpacingsHolder> spacingsHolderProvider;

  public Provider<Context> contextProvider;

  public Provider<ProductCardFactory> productCardFactoryProvider;

  public Provider<ComponentPresentationMapper> mapperProvider;

  public Provider<AlternativesControllerDelegate> delegateProvider;

  @Override
  public ShopInShopController get() {
    // Providers are read left to right in the constructor's parameter order. Adding a dependency
    // needs a new provider field and a matching parameter in both get and newInstance.
    return newInstance(calculatorProvider.get(), spacingsHolderProvider.get(), contextProvider.get(), productCardFactoryProvider.get(), mapperProvider.get(), delegateProvider.get());
  }

  public static ShopInShopController newInstance(GridCalculator calculator,
      RecyclerViewSpacingsHolder spacingsHolder, Context context,
      ProductCardFactory productCardFactory, ComponentPresentationMapper mapper,
      AlternativesControllerDelegate delegate) {
    return new ShopInShopController(calculator, spacingsHolder, context, productCardFactory, mapper, delegate);
  }
}
