/*
 * Carries out the one-shot actions of the promotion screen: login, the missing-items screen, deep
 * links, sort options, the pharmacy badge and a retry of the details view model. The five
 * collaborators arrive once through the constructor and are only read afterwards. Each method
 * takes the fragment it acts for and reads its activity, resources or fragment managers at call
 * time, so calls belong to the window in which the fragment is attached. showQuickAdd registers
 * its result listener on the child fragment manager before it launches the filter flow on the
 * parent one.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import app.core.si;

import com.renmero.mobile.android.core.ResourceIds;
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler;
import com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher;
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult;
import com.renmero.mobile.android.lib.missingitems.navigation.AddAllToBasketDestination;
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent;

import java.util.List;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class PromotionActionHandler {
    public static final int REQUIRED_FLAGS = NavigatorRegistry.$stable | DeepLinkHandler.SIZE;
    public final AuthLoginHandler authManager;
    public final DeepLinkHandler deepLinkNavigator;
    public final FilterResultLauncher quickAddDialogs;
    public final NavigatorRegistry navigator;
    public final PharmacyBadgeController pharmacyBadgeLauncher;

    @javax.inject.Inject
    public PromotionActionHandler(FilterResultLauncher quickAddDialogs,
                                  PharmacyBadgeController pharmacyBadgeLauncher,
                                  AuthLoginHandler authManager,
                                  DeepLinkHandler deepLinkNavigator,
                                  NavigatorRegistry navigator) {
        this.quickAddDialogs = quickAddDialogs;
        this.pharmacyBadgeLauncher = pharmacyBadgeLauncher;
        this.authManager = authManager;
        this.deepLinkNavigator = deepLinkNavigator;
        this.navigator = navigator;
    }

    /**
     * Wraps the unavailable items in an AddAllToBasketResult whose event goes back to the previous
     * screen and whose title is the missing-items string, with the third value left null, then
     * navigates to that destination with the fragment passed along.
     */
    public final void navigateToMissingItems(Fragment fragment, List list) {
        final AddAllToBasketResult addAllToBasketResult = new AddAllToBasketResult(
                MissingItemsNavigationEvent.GoToPreviousScreen.INSTANCE,
                fragment.getResources().getString(ResourceIds.missing_items_title),
                null,
                list
        );
        navigator.navigate(new AddAllToBasketDestination(fragment, addAllToBasketResult));
    }

    /**
     * Body of the quick-add result listener: the request key is ignored, and the parcelable stored
     * under arg_quick_add_result goes to the callback, which gets null when the bundle lacks that
     * key.
     */
    public static void showQuickAdd$lambda$0(Function1 onQuickAddResult, String requestKey, Bundle bundle) {
        final Object quickAddResult =
                bundle.getParcelable("arg_quick_add_result");
        onQuickAddResult.invoke(quickAddResult);
    }

    /**
     * Branches on the action's type in a fixed order; id2 is used only by the pharmacy-link
     * branch, and a type matching none of the six goes to si.a().
     */
    public final void handlePromotionAction(PromotionEvent.Action action, UUID id2, Fragment fragment) {
        if (action instanceof PromotionEvent.Action.ShowLoginScreen) {
            // Mask 2 follows Kotlin's default-argument convention: the second parameter, passed
            // here as null, takes its declared default.
            AuthLoginHandler.startLogin$default(authManager, fragment.requireActivity(), null, 2, null);
        } else if (action instanceof PromotionEvent.Action.ShowMissingItemsEvent) {
            final PromotionEvent.Action.ShowMissingItemsEvent addToBasketEventResult =
                    (PromotionEvent.Action.ShowMissingItemsEvent)action;
            navigateToMissingItems(fragment, addToBasketEventResult.getUnavailableItems());
        } else if (action instanceof PromotionEvent.Action.LaunchUri) {
            final PromotionEvent.Action.LaunchUri launchUriAction =
                    (PromotionEvent.Action.LaunchUri)action;
            // requireActivity() throws if the fragment is not attached, so the deep link is never
            // handed a null activity.
            deepLinkNavigator.handleDeepLink(fragment.requireActivity(),
                    launchUriAction.getUri(),
                    (java.util.Map) launchUriAction.getExtraParameters());
        } else {
            if (action instanceof PromotionEvent.Action.ShowSortOptions) {
                FilterResultLauncher launcher = quickAddDialogs;
                FragmentManager parentFragmentManager =
                        fragment.getParentFragmentManager();
                launcher.launchSelectedFilters(
                        parentFragmentManager,
                        ((PromotionEvent.Action.ShowSortOptions)action).getSortOptions()
                );
            } else if (action instanceof PromotionEvent.Action.OpenPharmacyLink) {
                pharmacyBadgeLauncher.showBadge(id2, fragment.getActivity());
            } else if (action instanceof PromotionEvent.Action.Retry) {
                // The screen's view model belongs to the fragment (hiltViewModel() in its view), so
                // this is the same instance; it loads the promotion again.
                new ViewModelProvider(fragment).get(PromotionDetailsViewModel.class).retry();
            } else {
                si.a();
            }
        }
    }

    public final void showQuickAdd(Fragment fragment,
                                   Function1 onFiltersApplied,
                                   final Function1 onQuickAddResult) {
        FragmentManager fragmentManager = fragment.getChildFragmentManager();
        LifecycleOwner lifecycleOwner = fragment.getViewLifecycleOwner();
        // The listener is tied to the view lifecycle owner, so it is dropped when the fragment's
        // view is destroyed; getViewLifecycleOwner() throws before the view exists, so this must
        // be called once the view is created. It fires only for results set on the child manager
        // under quick_add_request.
        fragmentManager.setFragmentResultListener("quick_add_request", lifecycleOwner,
                (requestKey, bundle) -> showQuickAdd$lambda$0(onQuickAddResult, requestKey, bundle));
        FilterResultLauncher launcher = quickAddDialogs;
        final FragmentManager fragmentManagerForLaunch = fragment.getParentFragmentManager();
        launcher.launchFilters(fragmentManagerForLaunch, fragment, onFiltersApplied);
    }
}
