/*
 * Turns DetailAction values into navigation, URL-opening and pharmacy-badge calls for the shopping
 * list detail screen, and wires up the quick-add fragment result. The caller passes the current
 * list id, a lambda that yields the host Fragment, and a callback for the list-actions route. The
 * handler therefore keeps no fragment reference and reads one only when an action needs it.
 * registerQuickAddListener listens on the fragment's child fragment manager and passes each result
 * through deliverQuickAddResult, which reads the parcelable in the way the running API level
 * supports.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.feature.shoppinglists.ShoppingListsResIds
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListActionsRoute
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.navigation.AddAllToBasketDestination
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import java.util.UUID

/**
 * Resources supplies the missing-items title and message, and urlOpener serves only
 * ShowSavingsInfoWebPage.
 */
internal class DetailActionHandler @javax.inject.Inject constructor(
    private val resources: Resources,
    private val navigator: Navigator,
    private val urlOpener: UriNavigator,
    private val pharmacyLinkHandler: PharmacyBadgeController,
) {
    /**
     * fragmentProvider is invoked inside each branch rather than once up front, so GoToListActions
     * and ShowSavingsInfoWebPage never touch the fragment.
     */
    fun handleAction(
        action: DetailAction,
        shoppingListId: UUID?,
        fragmentProvider: () -> Fragment,
        navigateToListActions: (ShoppingListActionsRoute) -> Unit,
    ) {
        // The when covers every case of the sealed interface, so a new DetailAction case must get
        // a branch here. For GoToMissingItems, an addedItemCount of 3 and a totalItemCount of 5
        // format the message resource with arguments 3 and 5. In GoToListActions, a null
        // shoppingListId becomes a null third route argument.
        when (action) {
            is DetailAction.GoBack -> fragmentProvider().findNavController().navigateUp()
            is DetailAction.GoToBasket ->
                navigator.navigate(
                    BasketParams(context = fragmentProvider().requireActivity()),
                )
            is DetailAction.GoToListActions ->
                navigateToListActions(
                    ShoppingListActionsRoute(
                        action.listId,
                        action.listName,
                        shoppingListId?.toString(),
                    ),
                )
            is DetailAction.GoToMissingItems ->
                navigator.navigate(
                    AddAllToBasketDestination(
                        fragmentProvider(),
                        AddAllToBasketResult(
                            MissingItemsNavigationEvent.GoToBasket,
                            resources.getString(ResourceIds.missingItemsTitle),
                            resources.getString(
                                ResourceIds.missingItemsMessage,
                                action.result.addedItemCount,
                                action.result.totalItemCount,
                            ),
                            action.result.unavailableItems as List<Parcelable>,
                        ),
                    ),
                )
            is DetailAction.OpenPharmacyLink -> {
                // The nullable list id is forwarded unchanged; requireActivity throws if the
                // fragment is not attached to an activity.
                pharmacyLinkHandler.showBadge(shoppingListId, fragmentProvider().requireActivity())
            }
            is DetailAction.PopDeletedList -> {
                // The inclusive pop also removes the shopping-list item destination itself, not
                // just the screens above it.
                fragmentProvider().findNavController().popBackStack(ShoppingListsResIds.shoppingListsItemViewId, true)
            }
            is DetailAction.ShowSavingsInfoWebPage ->
                urlOpener.openUrl(action.url)
        }
    }

    /**
     * Call this only while the fragment has a view, because viewLifecycleOwner throws otherwise.
     * Tying the listener to that owner removes it when the view is destroyed, and results arrive
     * only under the quick_add_request key.
     */
    fun registerQuickAddListener(fragmentProvider: () -> Fragment, listener: (BulkQuickAddStatus?) -> Unit) {
        fragmentProvider().childFragmentManager.setFragmentResultListener(
            "quick_add_request",
            fragmentProvider().viewLifecycleOwner,
        ) { requestKey, bundle -> deliverQuickAddResult(listener, requestKey, bundle) }
    }

    companion object {
        /**
         * Deprecation is suppressed for the untyped getParcelable, which the branch below API 33
         * needs.
         */
        @Suppress("DEPRECATION")
        internal fun deliverQuickAddResult(
            listener: (BulkQuickAddStatus?) -> Unit,
            requestKey: String,
            bundle: Bundle,
        ) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload needs API 33. The listener receives null when the bundle has no
            // arg_quick_add_result entry.
            listener(
                bundle.getParcelable(
                    "arg_quick_add_result",
                    BulkQuickAddStatus::class.java,
                ),
            )
        } else {
            // Older API levels lack the typed overload, so a value of another type is dropped.
            listener(bundle.getParcelable<Parcelable>("arg_quick_add_result") as? BulkQuickAddStatus)
        }
    }
}
