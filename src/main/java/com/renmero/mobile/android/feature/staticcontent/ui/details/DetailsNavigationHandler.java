/*
 * Carries out a DetailsNavigationCommand from the details screen. A LaunchDeeplink command opens
 * its URI with its extra parameters through DeepLinkLauncher, and a
 * ShowNavigationBarMenuBottomSheet command shows the shop-in-shop sheet in the activity's support
 * FragmentManager. The fragment comes from a Function0, so it is fetched only inside a matched
 * branch, and the branch is picked by NavigationParamsResolver.resolveKind.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;

import app.core.si;

import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator;

import kotlin.jvm.functions.Function0;

public final class DetailsNavigationHandler {

    public final DeepLinkLauncher dialogs;

    public final ShopInShopFragmentNavigator shopInShopNavigator;

    @javax.inject.Inject

    public DetailsNavigationHandler(final DeepLinkLauncher dialogs, final ShopInShopFragmentNavigator shopInShopNavigator) {
        this.dialogs = dialogs;
        this.shopInShopNavigator = shopInShopNavigator;
    }

    public final void navigate(final DetailsNavigationCommand command, final Function0<? extends Fragment> dialogOrFragment) {
        // Scanning starts at index 0. For a ShowNavigationBarMenuBottomSheet command the
        // LaunchDeeplink check fails, falls through to case 1 and returns 1; null gives -1 and any
        // other type gives -2, and both of those reach default.
        switch (NavigationParamsResolver.resolveKind(command, 0)) {
            case 0:
                DeepLinkLauncher deepLinkLauncher = this.dialogs;
                // requireActivity throws IllegalStateException if the supplied fragment is not
                // attached to an activity.
                FragmentActivity activity = ((Fragment) dialogOrFragment.invoke()).requireActivity();
                var deepLinkCommand = (DetailsNavigationCommand.LaunchDeeplink) command;
                DeepLinkLauncher.launchDeepLink$default(
                        deepLinkLauncher, activity, deepLinkCommand.getUri(), deepLinkCommand.getExtraParameters(), null, 8, null
                );
                break;
            case 1:
                ShopInShopFragmentNavigator shopInShopFragmentNavigator = this.shopInShopNavigator;
                FragmentManager fragmentManager = ((Fragment) dialogOrFragment.invoke()).requireActivity().getSupportFragmentManager();
                var showNavigationBarCommand = (DetailsNavigationCommand.ShowNavigationBarMenuBottomSheet) command;
                shopInShopFragmentNavigator.showShopInShop(
                        fragmentManager,
                        showNavigationBarCommand.getNavigationBar(),
                        showNavigationBarCommand.getCategoryType(),
                        showNavigationBarCommand.getPageViewId()
                );
                break;
            default:
                si.a();
        }
    }

}
