/*
 * Turns home-screen HomeNavigation.Action values into navigation, handing each case to one of the
 * injected handlers or to the shared Navigator with a destination-specific params object. Both
 * entry points take the host as an untyped provider, invoke it once and cast the result to
 * Fragment, so callers must supply a Fragment. onRetryAction is separate from item handling: it
 * registers fragment result listeners that pass quick-add results and successful failed-payment
 * updates back to caller-supplied callbacks.
 */
package com.renmero.mobile.android.feature.home.ui

import android.net.Uri
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.browse.ui.items.CategoryItemsPresenter
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.favorites.navigation.FavoriteContainerParams
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopParams
import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsParams
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentForResultParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationParams
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopDestination
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams
import java.util.Objects

/**
 * Keeps no mutable state of its own; every effect goes through the constructor-supplied
 * collaborators, so one instance can serve repeated calls.
 */
class HomeNavigator(
    private val navigator: Navigator,
    private val pharmacyBadgeHandler: PharmacyBadgeController,
    private val deepLinkHandler: DeepLinkHandler,
    private val advertisementActionHandler: AdvertisementActionHandler,
    private val uriHandler: UriNavigator,
    private val contentBlockNavigator: DeepLinkLauncher,
    private val authManager: AuthLoginHandler,
    private val shopInShopNavigator: ShopInShopFragmentNavigator,
    private val categoryItemsHelper: CategoryItemsPresenter,
) : HomeContentActions {
    /**
     * Resolves the fragment before branching, so even GoToWebBrowser, which never uses it, throws
     * ClassCastException if the provider returns something other than a Fragment. Cases that call
     * requireActivity throw IllegalStateException when the fragment is not attached to an
     * activity.
     */
    override fun onItemAction(action: HomeNavigation.Action, fragmentProvider: Function0<*>) {
        val fragment = fragmentProvider() as Fragment
        when (action) {
            is HomeNavigation.Action.GoToWebBrowser -> {
                uriHandler.openUrl(action.url)
            }

            is HomeNavigation.Action.BannerClicked -> {
                // Banner actions go to the advertisement handler with the host activity; this
                // method adds no source or tracking data of its own.
                advertisementActionHandler.handleAction(
                    fragment.requireActivity(),
                    action.bannerAction,
                )
            }

            is HomeNavigation.Action.LaunchContentBlockDeepLink -> {
                // Content-block links carry the action's sourceEventId and are always tagged with
                // CONTENT_BLOCK as the page-view source.
                contentBlockNavigator.launchDeepLinkWithId(
                    fragment.requireActivity(),
                    action.uri,
                    action.sourceEventId,
                    PageViewEvent.Source.CONTENT_BLOCK,
                )
            }

            // Login and Register are singleton cases matched by equality rather than with is;
            // Register goes through handleActivity instead of startLogin.
            HomeNavigation.Action.Login -> {
                authManager.startLogin(fragment.requireActivity(), null)
            }

            HomeNavigation.Action.Register -> {
                authManager.handleActivity(fragment.requireActivity())
            }

            HomeNavigation.Action.Slots -> {
                // Metrics are recorded before navigating, with the source fixed to "home" and
                // every boolean flag false, so the event is already tracked even if navigate then
                // throws.
                BookSlotMetrics.INSTANCE.trackBookSlotNavigation(
                    "home",
                    false,
                    false,
                    false,
                    false,
                )
                // checkoutWalk = false here and in the metrics above; keep the two in step.
                navigator.navigate(
                    BookSlotParams(
                        Objects.requireNonNull(fragment.requireActivity()),
                        shippingGroup = null,
                        fragment = fragment,
                        checkoutWalk = false,
                    ),
                )
            }
            HomeNavigation.Action.Orders -> {
                navigator.navigate(
                    OrderListParams(fragment),
                )
            }
            is HomeNavigation.Action.UpdateFailedPayment -> {
                navigator.navigate(
                    UpdateFailedPaymentForResultParams(
                        fragment = fragment,
                        orderRef = action.orderRef,
                    ),
                )
            }

            is HomeNavigation.Action.FailedPaymentsWarning ->
                navigator.navigate(
                    FailedPaymentsDialogParams(
                        fragment,
                        action.failedPaymentIds,
                        action.pageViewId,
                    ),
                )

            HomeNavigation.Action.GoToBasket -> navigator.navigate(
                BasketParams(
                    context = Objects.requireNonNull(fragment.requireActivity()),
                ),
            )

            is HomeNavigation.Action.GoToInstantShop -> navigator.navigate(InstantShopParams(fragment))

            is HomeNavigation.Action.GoToShoppingLists -> {
                // Unlike HomeToFavorites below, source and tab are fixed here: this card always
                // opens the shopping-lists tab with HOME_PAGE_CARD as the source.
                navigator.navigate(
                    FavoriteContainerParams(
                        fragment,
                        PageViewEvent.Source.HOME_PAGE_CARD,
                        action.sourceEventId,
                        FavoritesContainerTab.SHOPPING_LISTS,
                    ),
                )
            }

            is HomeNavigation.Action.PharmacyBadge -> {
                // Uses the nullable fragment.activity instead of requireActivity, so a detached
                // fragment hands null to showBadge rather than throwing here.
                pharmacyBadgeHandler.showBadge(action.pageViewId, fragment.activity)
            }

            is HomeNavigation.Action.ShowNavigationBarMenuBottomSheet -> {
                // The bottom sheet is shown through this fragment's childFragmentManager, so it is
                // owned by the home fragment, and the category type is always
                // HomeComponentisedArea.
                shopInShopNavigator.showShopInShop(
                    fragment.childFragmentManager,
                    action.navigationBar,
                    CategoryType.HomeComponentisedArea,
                    action.pageViewId,
                )
            }

            is HomeNavigation.Action.RedirectToExternalUri -> {
                // Uri.parse does not validate the string, so a malformed uri reaches the deep-link
                // handler as it is, with an empty parameter map.
                deepLinkHandler.handleDeepLink(fragment.requireActivity(), Uri.parse(action.uri), emptyMap())
            }

            is HomeNavigation.Action.GoToToOrderDetails -> {
                val orderReference = action.orderReference
                val sourcePageViewId = action.sourcePageViewId
                val source = action.source

                // Order details opened from home are always marked isExternal = false; reference,
                // page-view id and source pass through unchanged.
                navigator.navigate(
                    OrderDetailsParams(
                        fragment = fragment,
                        orderRef = orderReference,
                        isExternal = false,
                        sourcePageViewId = sourcePageViewId,
                        source = source,
                    ),
                )
            }

            is HomeNavigation.Action.RecipeCollectionDetails -> {
                navigator.navigate(
                    RecipeCollectionDetailsParams(
                        fragment = fragment,
                        recipesCollectionId = action.recipesCollectionId,
                        sourceEventId = action.sourceEventId,
                    ),
                )
            }

            is HomeNavigation.Action.RecipeDetails -> {
                navigator.navigate(
                    RecipeDetailsParams(
                        fragment = fragment,
                        recipeId = action.recipeId,
                        sourceEventId = action.sourceEventId,
                    ),
                )
            }

            is HomeNavigation.Action.RecipesHome -> {
                navigator.navigate(
                    RecipesNavigationParams(
                        activity = Objects.requireNonNull(fragment.requireActivity()),
                        target = action.recipesNavigationType,
                        sourceEventId = action.sourceEventId,
                    ),
                )
            }

            // Opens browse with only the fragment, unlike HomeToBrowse, which also passes a
            // category, title and expanded state.
            HomeNavigation.Action.SeeAllCategories -> {
                navigator.navigate(BrowseCategoryParams(fragment))
            }

            is HomeNavigation.Action.HomeToBrowse -> {
                val category = action.category
                // Registers the category with categoryItemsHelper before building the params from
                // the same instance, and the browse screen opens already expanded.
                categoryItemsHelper.addCategory(category)

                navigator.navigate(
                    BrowseCategoryParams(
                        fragment = fragment,
                        uuid = action.sourceEventId,
                        category = category,
                        isExpanded = true,
                        // the category name may be null, so fall back to a generic title
                        title = category.name ?: fragment.getString(ResourceIds.category__level_0),
                    ),
                )
            }

            is HomeNavigation.Action.HomeToShopInShop -> {
                navigator.navigate(
                    ShopInShopDestination(
                        Objects.requireNonNull(fragment.requireActivity()),
                        action.shopInShopUrlKey,
                        action.sourceEventId,
                        null,
                    ),
                )
            }

            is HomeNavigation.Action.HomeToBrowseItem -> {
                // Only the categoryId is taken from the category; the screen title comes from the
                // action itself.
                val categoryId = action.category.categoryId
                navigator.navigate(
                    BrowseItemsParams(
                        fragment = fragment,
                        title = action.title,
                        categoryId = categoryId,
                        sourceEventId = action.sourceEventId,
                    ),
                )
            }

            is HomeNavigation.Action.HomeToFavorites -> {
                // Source and tab come from the action, so this path can open any favorites tab,
                // unlike GoToShoppingLists.
                navigator.navigate(
                    FavoriteContainerParams(
                        fromFragment = fragment,
                        source = action.source,
                        sourceEventId = action.sourceEventId,
                        tab = action.tab,
                    ),
                )
            }
        }
    }

    /**
     * Covers the cast below: the parameter types of Function1<*, *> are erased at runtime, so the
     * cast checks only that onQuickAdd is a one-argument function, and a wrong parameter type
     * would surface only when the listener calls it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onRetryAction(
        fragmentProvider: Function0<*>,
        onQuickAdd: Function1<*, *>,
        onPaymentUpdated: Function0<*>,
    ) {
        val fragment = fragmentProvider() as Fragment
        // After this cast Kotlin smart-casts onQuickAdd, so it can be called directly with the
        // nullable Parcelable read from the result bundle.
        onQuickAdd as (Parcelable?) -> Unit
        // Listens for quick add results and successful failed-payment updates
        fragment.setFragmentResultListener("quick_add_request") { _, bundle ->
            onQuickAdd(bundle.getParcelable("arg_quick_add_result"))
        }

        // setFragmentResultListener registers on the fragment's parent FragmentManager, tied to
        // the fragment's lifecycle; calling onRetryAction again replaces the earlier listener for
        // each key instead of adding a second one.
        fragment.setFragmentResultListener("update_failed_payment_result") { _, bundle ->
            if (bundle.getInt("result_code") == 2) {
                onPaymentUpdated()
            }
        }
    }
}
