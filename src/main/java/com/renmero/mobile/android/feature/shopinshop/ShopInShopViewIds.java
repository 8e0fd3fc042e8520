/*
 * View id that ShopInShopActivityLauncher passes to MainNavigator when opening the screen.
 */
package com.renmero.mobile.android.feature.shopinshop;

public abstract class ShopInShopViewIds {

    public static int contentViewId = R.id.contentViewId;
}
