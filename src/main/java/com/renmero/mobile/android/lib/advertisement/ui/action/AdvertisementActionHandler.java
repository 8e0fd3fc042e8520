/*
 * Carries out a tapped banner's action: a deeplink is parsed and launched, several product ids
 * open a product list page, and a single id opens that product's details. StringToUriMapper builds
 * the URIs, DeepLinkLauncher opens them and Navigator handles the single-product route.
 */
package com.renmero.mobile.android.lib.advertisement.ui.action;

import android.app.Activity;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.core.util.StringToUriMapper;
import com.renmero.mobile.android.lib.advertisement.domain.model.AdTarget;
import com.renmero.mobile.android.lib.advertisement.ui.navigation.BannerToProductDetailsNavigationParams;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdvertisementActionHandler {
    public static final int DEFAULT_FLAGS = StringToUriMapper.DEFAULT;

    @NonNull
    public final DeepLinkLauncher browserLauncher;

    @NonNull
    public final StringToUriMapper deepLinkHandler;

    @NonNull
    public final Navigator navigationHandler;

    @javax.inject.Inject
    public AdvertisementActionHandler(
            @NonNull DeepLinkLauncher browserLauncher,
            @NonNull StringToUriMapper deepLinkHandler,
            @NonNull Navigator navigationHandler
    ) {
        this.browserLauncher = browserLauncher;
        this.deepLinkHandler = deepLinkHandler;
        this.navigationHandler = navigationHandler;
    }

    /**
     * The link wins over product ids even when both are set; a null target or an empty id list
     * does nothing. When the link is null, getRetailerProductIds must not return null, since
     * size() is called on it.
     */
    public final void handleAction(@NonNull Activity activity, @NonNull BannerAction bannerAction) {
        AdTarget target = bannerAction.getAdTarget();
        if (target != null) {
            List<String> productIds = target.getRetailerProductIds();
            String deeplink = target.getLink();
            // Checked first, so product ids are only read as a fallback.
            if (deeplink != null) {
                // Only this path passes the banner's source event id to the launcher.
                browserLauncher.launchDeepLinkWithId(activity, deepLinkHandler.parseUri(deeplink), bannerAction.getSourceEventId(), null);
            } else if (productIds.size() > 1) {
                openProductList(activity, productIds);
            } else if (productIds.size() == 1) {
                navigateToPage(activity, CollectionsKt.first(productIds));
            }
        }
    }

    /**
     * Single-product route goes through the Navigator with the activity and id, not through the
     * deeplink launcher.
     */
    public final void navigateToPage(Activity activity, String str) {
        navigationHandler.navigate(new BannerToProductDetailsNavigationParams(activity, str));
    }

    /**
     * Builds the list URL from the productListUrl string resource plus an ids query, so ids ["12",
     * "34"] give "?ids=12,34"; mask 12 sets bits 2 and 3, telling launchDeepLink$default to use
     * defaults for the two null arguments.
     */
    public final void openProductList(Activity activity, List<String> list) {
        // Limit -1 disables truncation, so the "..." marker never appears and every id is joined
        // with commas and no prefix or suffix.
        String joinedIds = CollectionsKt.joinToString(list, ",", "", "", -1, "...", AdvertisementActionHandler::toCharSequence);
        Uri parseUri = deepLinkHandler.parseUri(activity.getString(ResourceIds.productListUrl) + "?ids=" + joinedIds);
        // No source event id from the banner is passed here, unlike the deeplink path in
        // handleAction.
        DeepLinkLauncher.launchDeepLink$default(browserLauncher, activity, parseUri, null, null, 12, null);
    }

    /**
     * Identity transform for joinToString, so each id is written exactly as given.
     */
    public static CharSequence toCharSequence(String str) {
        return str;
    }
}
