/*
 * Decides whether a resolved URI path is a shop-in-shop link and, if so, navigates to it. The path
 * is filtered by a prefix string, and a regex from string resources extracts the shop id. The
 * result goes to ShopInShopNavigator as a ShopInShopDestination, which in turn calls
 * ShopInShopActivityNavigator. The boolean result tells the caller whether this handler took the
 * link.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import android.app.Activity;
import android.net.Uri;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler;
import com.renmero.mobile.android.core.common.navigation.UriPathResolver;
import com.renmero.mobile.android.feature.shopinshop.ShopInShopStringIds;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination;

import java.util.Map;
import java.util.UUID;

import javax.inject.Inject;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class ShopInShopDeepLinkHandler implements DeepLinkHandler {

    public final ShopInShopNavigator navigator;
    public final UriPathResolver linkResolver;

    @Inject
    public ShopInShopDeepLinkHandler(ShopInShopNavigator shopInShopNavigator, UriPathResolver uriPathResolver) {
        this.navigator = shopInShopNavigator;
        this.linkResolver = uriPathResolver;
    }

    @Override
    public boolean handleDeepLink(Activity activity, Uri uri, Map map) {
        String path = linkResolver.resolvePath(uri);
        // The containment test is case-sensitive and runs before the regex. Any path without the
        // prefix returns false at once.
        if (!StringsKt.contains(path, activity.getString(ShopInShopStringIds.prefixStringId), false)) {
            return false;
        }
        // Only the first match is used. No match, or an empty id after trimEnd on '/', returns false
        // without navigating.
        MatchResult result = new Regex(activity.getString(ShopInShopStringIds.urlPatternStringId)).find(
                path, 0);
        String value;
        String shopId;
        // The whole matched text, not a group, becomes the id, with every trailing slash removed.
        // For example, a match of abc// gives abc.
        if (result == null || (value = result.getValue()) == null || (shopId = StringsKt.trimEnd(value, '/')) == null) {
            shopId = "";
        }
        if (shopId.length() == 0) {
            return false;
        }
        // sourceEventId, source and title come from the extras map by key. A missing key gives
        // null, and a value of another type makes the cast throw ClassCastException.
        this.navigator.navigate(new ShopInShopDestination(activity, shopId,
                (UUID) map.get("sourceEventId"), (PageViewEvent.Source) map.get("source"),
                (String) map.get("title")));
        return true;
    }
}
