/*
 * Carries out ShopInShopEvent.Navigation events for a fragment. A menu event shows the navigation
 * bar sheet through ShopInShopSheetLauncher on the fragment's child fragment manager. A deep link
 * event goes to DeepLinkLauncher with the fragment's activity. It also registers a fragment result
 * listener that relays quick-add results to a callback.
 */
package com.renmero.mobile.android.feature.shopinshop.navigation;

import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentManager;

import app.core.si;

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopEvent;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShopInShopFragmentRouter {

    public final ShopInShopSheetLauncher sheetLauncher;
    public final DeepLinkLauncher browseRouter;

    @javax.inject.Inject
    public ShopInShopFragmentRouter(ShopInShopSheetLauncher shopInShopSheetLauncher,
                                    DeepLinkLauncher deepLinkLauncher) {
        this.sheetLauncher = shopInShopSheetLauncher;
        this.browseRouter = deepLinkLauncher;
    }

    /**
     * Passes the parcelable stored under arg_quick_add_result to deliver. If that key is absent,
     * getParcelable yields null and deliver receives null.
     */
    public static Unit deliverQuickAddResult(Function1 deliver, String requestKey, Bundle result) {
        deliver.invoke(result.getParcelable("arg_quick_add_result"));
        return Unit.INSTANCE;
    }

    public final void openDeepLink(Fragment fragment, Uri uri, Map params) {
        FragmentActivity requireActivity = fragment.requireActivity();
        // requireActivity throws if the fragment is not attached. The mask 8 leaves the fourth
        // parameter at its default, so the null passed in its place is not used.
        DeepLinkLauncher.launchDeepLink$default(this.browseRouter, requireActivity, uri, params, null, 8, null);
    }

    public final void showShopInShop(ShopInShopEvent.Navigation navigation, Fragment fragment, UUID sourceEventId) {
        // Classifying from n of 0 tests the sheet case first. Kind is 0 for
        // ShowNavigationBarMenuBottomSheet and 1 for LaunchDeeplink; null (-1) and any other event
        // (-2) reach si.a().
        int kind = ShopInShopResultClassifier.classify(navigation, 0);
        if (kind != 0) {
            if (kind == 1) {
                ShopInShopEvent.Navigation.LaunchDeeplink event = (ShopInShopEvent.Navigation.LaunchDeeplink) navigation;
                openDeepLink(fragment, event.getUri(), event.getExtraParameters());
                return;
            }
            si.a();
            return;
        }
        // The child fragment manager hosts the sheet inside this fragment rather than at activity
        // level.
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        this.sheetLauncher.show(childFragmentManager,
                ((ShopInShopEvent.Navigation.ShowNavigationBarMenuBottomSheet) navigation).getNavigationBar(),
                CategoryType.ShopInShop, sourceEventId);
    }

    public final void listenForQuickAdd(Function1 deliver, Fragment fragment) {
        // Only results sent under quick_add_request reach deliver. The listener follows the
        // fragment's lifecycle through FragmentKt.setFragmentResultListener.
        FragmentKt.setFragmentResultListener(fragment, "quick_add_request",
                (requestKey, result) -> deliverQuickAddResult(deliver, requestKey, result));
    }
}
