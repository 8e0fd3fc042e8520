/*
 * Implements ShopInShopViewModel.Factory by forwarding createViewModel's retailer id unchanged to
 * ShopInShopViewModel_Factory.get, which adds the remaining dependencies.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShopInShopViewModel_Factory_Impl implements ShopInShopViewModel.Factory {
  public ShopInShopViewModel_Factory delegateFactory;

  @Override
  public ShopInShopViewModel createViewModel(String retailerId) {
    return delegateFactory.get(retailerId);
  }
}
