/*
 * Builds a ShopInShopNavigator for Dagger by taking one ShopInShopActivityNavigator from its
 * provider and passing it to the navigator's constructor.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopActivityNavigator;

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
public final class ShopInShopNavigator_Factory implements Factory<ShopInShopNavigator> {
  public Provider<ShopInShopActivityNavigator> launcherProvider;

  @Override
  public ShopInShopNavigator get() {
    return newInstance(launcherProvider.get());
  }

  // Static route that builds the navigator from a launcher the caller already holds, with no
  // provider involved; get also goes through it.
  public static ShopInShopNavigator newInstance(ShopInShopActivityNavigator launcher) {
    return new ShopInShopNavigator(launcher);
  }
}
