/*
 * Callback contract for a shop-in-shop host: it receives a selected shop id, an opened Uri, a new
 * NavigationBar or a named action, and three of these four also carry the originating Component.
 */
package com.renmero.mobile.android.lib.shopinshop.util;

import android.net.Uri;

import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar;

public interface ShopInShopCallbacks {
    void onShopSelected(String shopId, Component component);

    void onShopUriOpened(Uri uri, Component component);

    void onShopChanged(NavigationBar navigationBar);

    void onShopAction(String action, Component component);
}
