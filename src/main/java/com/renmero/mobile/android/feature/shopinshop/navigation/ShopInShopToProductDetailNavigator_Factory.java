/*
 * Supplies ShopInShopToProductDetailNavigator objects through Dagger's Factory interface, wrapping
 * the single ProductDetailActivityLauncher that the navigator is constructed with.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailActivityLauncher;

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
public final class ShopInShopToProductDetailNavigator_Factory implements Factory<ShopInShopToProductDetailNavigator> {
  public Provider<ProductDetailActivityLauncher> launcherProvider;

  @Override
  public ShopInShopToProductDetailNavigator get() {
    // Each call asks the provider for a launcher at that moment, so the binding behind the
    // provider decides whether successive navigators share one launcher.
    return newInstance(launcherProvider.get());
  }

  public static ShopInShopToProductDetailNavigator newInstance(
      ProductDetailActivityLauncher launcher) {
    return new ShopInShopToProductDetailNavigator(launcher);
  }
}
