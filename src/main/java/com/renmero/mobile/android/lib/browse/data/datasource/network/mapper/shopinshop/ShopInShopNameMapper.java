/*
 * Declares a name mapper whose map$default helper passes a null retailerName when mask bit 2 is
 * set, and throws UnsupportedOperationException for a non-null marker.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop;


public interface ShopInShopNameMapper {

    static String map$default(ShopInShopNameMapper mapper, String rawShopInShopName, String retailerName, int mask,
            Object marker) {
        if (marker == null) {
            return mapper.map(rawShopInShopName, (mask & 2) != 0 ? null : retailerName);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: map");
    }

    String map(String rawShopInShopName, String retailerName);
}
