/*
 * Hosts the meal assistant Compose screen inside a bottom sheet dialog and turns its callbacks
 * into navigation or further sheets. onCreate finds the navigation destination the sheet was
 * opened from and observes that back stack entry's lifecycle. The dialog is then shown, hidden or
 * dismissed along with that destination. onSaveInstanceState keeps the destination id so a
 * recreated fragment re-attaches to the same entry, and onDestroy removes the observer again.
 */
package com.renmero.mobile.android.feature.aimealassistant.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.compose.content
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.product.details.ProductDetailsLauncher
import com.renmero.mobile.android.lib.product.details.navigation.ProductDetailsNavigation
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.ShopForIngredientsParams
import com.renmero.mobile.android.lib.search.navigation.NaturalLanguageSearchParams as SearchParams
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AiMealAssistantBottomSheetFragment : Hilt_AiMealAssistantBottomSheetFragment() {
    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var showProductDetailsBottomSheet: ProductDetailsLauncher

    /**
     * Saved in onSaveInstanceState so that after recreation the original destination is observed,
     * not whichever entry is current then.
     */
    private var originDestinationId: Int? = null
    private var backStackEntry: NavBackStackEntry? = null

    // Mirrors the visibility of the sheet with the lifecycle of the destination it was opened from
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            Lifecycle.Event.ON_START -> dialog?.show()
            Lifecycle.Event.ON_STOP -> dialog?.hide()
            // Dismiss only when the origin entry is destroyed outside a configuration change or
            // activity finish; during a rotation the sheet is recreated with the activity instead.
            Lifecycle.Event.ON_DESTROY -> if (!requireActivity().isChangingConfigurations && !requireActivity().isFinishing) {
                dismissAllowingStateLoss()
            }
            else -> Unit
        }
    }

    /**
     * Only the trolley callback dismisses the sheet after navigating; the recipe, ingredient and
     * search callbacks leave it open.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView = content {
        OspThemeContent {
            AiMealAssistantScreen(
                onBack = { dismiss() },
                onShowTrolley = {
                    navigator.navigate(BasketParams(requireActivity()))
                    dismiss()
                },
                onShowProductDetails = ::showProductDetails,
                onShowRecipeDetails = { recipeEvent ->
                    navigator.navigate(RecipeDetailsParams(this, recipeEvent.recipeId))
                },
                onShowShopForIngredients = { recipeId ->
                    navigator.navigate(ShopForIngredientsParams(this, recipeId))
                },
                onShowIngredientSearch = { query ->
                    navigator.navigate(
                        SearchParams(
                            requireActivity(),
                            query,
                            SearchParams.Origin.MEAL_ASSISTANT,
                        ),
                    )
                },
            )
        }
    }

    /**
     * Product details open as a separate sheet on the parent fragment manager, with fixed values
     * for the fields the event does not carry.
     */
    private fun showProductDetails(event: ShowProductDetailsEvent) {
        showProductDetailsBottomSheet(
            parentFragmentManager,
            ProductDetailsNavigation(
                requireActivity(),
                event.orderFieldId,
                0.0,
                analyticsEvent = AnalyticsProductListData(null, -1),
                quantity = event.quantity,
            ),
            event.productId,
            null,
            true,
        )
    }

    /**
     * Dragging is turned off, so the sheet cannot be swiped away.
     */
    override fun onDialogShow(dialog: android.app.Dialog, dialogInterface: android.content.DialogInterface) {
        (dialog as? BottomSheetDialog)?.let { it.behavior?.setDraggable(false) }
    }

    @Suppress("TooGenericExceptionCaught")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a NavController, setup stops here, no observer is added, and the sheet does not
        // follow any destination.
        val navController = try {
            NavHostFragment.findNavController(this)
        } catch (e: Throwable) {
            return
        }
        // Bundle.getInt returns 0 for a missing key, so 0 counts as "not saved" and the current
        // back stack entry's destination is used instead.
        val destinationId =
            savedInstanceState?.getInt(KEY_ORIGIN_DESTINATION_ID)?.takeIf { it != 0 }
                ?: navController.currentBackStackEntry?.destination?.id
                ?: return
        originDestinationId = destinationId
        // getBackStackEntry throws when the id is not on the back stack; backStackEntry then stays
        // null and nothing is observed.
        backStackEntry = runCatching { navController.getBackStackEntry(destinationId) }
            .getOrNull()
        backStackEntry?.lifecycle?.addObserver(lifecycleObserver)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog = super.onCreateDialog(savedInstanceState).apply {
        // ADJUST_RESIZE resizes the dialog window when the soft keyboard opens.
        window?.setSoftInputMode(LAYOUT_FLAGS)
    }

    override fun onDestroy() {
        // Removing the observer first stops a later ON_DESTROY of the entry from calling
        // requireActivity on a destroyed fragment.
        backStackEntry?.lifecycle?.removeObserver(lifecycleObserver)
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        originDestinationId?.let {
            outState.putInt(KEY_ORIGIN_DESTINATION_ID, it)
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides a sheet that starts while its origin is below STARTED, for example after
        // recreation with another destination on top; a null entry yields null, not false, so
        // nothing happens.
        if (backStackEntry?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == false) {
            dialog?.hide()
        }
    }

    companion object {
        private const val KEY_ORIGIN_DESTINATION_ID = "origin_destination_id"
        private const val LAYOUT_FLAGS = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }
}
