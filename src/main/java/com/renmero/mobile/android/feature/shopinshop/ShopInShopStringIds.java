/*
 * String resource ids that ShopInShopDeepLinkHandler reads to match deep link paths.
 */
package com.renmero.mobile.android.feature.shopinshop;

public abstract class ShopInShopStringIds {

    public static int prefixStringId = 2132018984;
    public static int urlPatternStringId = 2132018986;
}
