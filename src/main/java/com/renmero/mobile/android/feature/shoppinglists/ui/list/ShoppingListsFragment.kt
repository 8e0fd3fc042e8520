/*
 * Shows the user's shopping lists in an Epoxy RecyclerView, sends user actions to
 * ShoppingListsViewModel, and turns the view model's events into navigation, snackbars and
 * page-view reports. onViewCreated gets a fresh controller from the provider, wires its click
 * callbacks to the view model, and subscribes renderState to the view state and handleEvent to the
 * event stream. The id given to setPageViewId is kept here and also passed to the view model and
 * the favorites container. It is later attached to the create-list, list-actions and add-all
 * requests. The lifecycle hooks report a page view on each resume, record impressions and attach
 * visibility tracking on start, and detach tracking on stop.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.list

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.google.android.material.snackbar.Snackbar
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.analytics.ReportingPageViewEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.AddShoppingListToBasketResult
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.OldNavigationRoute
import com.renmero.mobile.android.core.common.navigation.OldNavigator
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.reference.ListReference
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.viewBinding
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider
import com.renmero.mobile.android.core.util.archcomponents.exhaustive
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder
import com.renmero.mobile.android.feature.shoppinglists.R
import com.renmero.mobile.android.feature.shoppinglists.databinding.FragmentShoppingListsBinding
import com.renmero.mobile.android.feature.shoppinglists.ui.list.mapper.ShoppingListPresentationMapper
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.navigation.MissingItemsFragmentNavigationParams
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.lib.search.navigation.SearchEntryParams
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ShoppingListsFragment :
    Hilt_ShoppingListsFragment(R.layout.fragment_shopping_lists),
    ReportingPageViewEvent {

    /**
     * A BehaviorSubject keeps the latest page-view event and replays it to each new subscriber;
     * reportPageView is the only place here that pushes to it.
     */
    override val pageViewSubject: BehaviorSubject<OldPageViewEvent> = BehaviorSubject.create()

    @Inject
    lateinit var navControllerProvider: NavControllerProvider

    @Inject
    lateinit var shoppingListPresentationMapper: ShoppingListPresentationMapper

    @Inject
    lateinit var controllerProvider: Provider<ShoppingListsEpoxyController>

    @Inject
    lateinit var shoppingListFilter: ShoppingListFilter

    @Inject
    lateinit var favoritesContainerResolver: FavoritesContainerResolver

    @Inject
    lateinit var oldShoppingNavigator: OldShoppingNavigator

    @Inject
    lateinit var shoppingNavigator: ShoppingNavigator

    @Inject
    lateinit var navigator: Navigator

    private val binding: FragmentShoppingListsBinding by viewBinding(FragmentShoppingListsBinding::bind)

    private val visibilityTracker: EpoxyVisibilityTracker = EpoxyVisibilityTracker()

    /**
     * Resolved once, on first use by reportPageView or setPageViewId, and may be null, which is
     * why every use goes through a safe call.
     */
    private val favoritesContainer by lazy {
        favoritesContainerResolver.resolve(this)
    }

    @Inject
    lateinit var recyclerViewSpacingsHolder: RecyclerViewSpacingsHolder

    /**
     * Assigned in onViewCreated, so renderState and onDestroyView must not run before it; each new
     * view gets a new controller from the provider.
     */
    private lateinit var controller: ShoppingListsEpoxyController

    /**
     * Stays null until setPageViewId is called, and navigation requests made before that carry a
     * null id.
     */
    private var pageViewId: UUID? = null
    private val viewModel: ShoppingListsViewModel by viewModels()

    /**
     * Records every list the filter finds visible on screen, which covers rows already shown when
     * the fragment starts again; the controller's onListImpression callback is wired separately.
     */
    private fun recordImpressions() = shoppingListFilter.visibleComponents(binding.recyclerView).forEach { viewModel.recordImpression(it) }

    private fun reportPageView() = pageViewSubject.onNext(
        OldPageViewEvent(
            PageId.SHOPPING_LISTS,
            contextId = favoritesContainer?.contextId(),
            templateId = favoritesContainer?.templateId(),
            pageSource = viewModel.pageSource()
        )
    )

    private fun handleEvent(event: ShoppingListsViewModel.ShoppingListsEvent) {
        // Passing the when as an argument makes it an expression, and the compiler then requires a
        // branch for every event type.
        exhaustive.check(
            when (event) {
                is ShoppingListsViewModel.ShoppingListsEvent.ShowCreateListDialog -> showCreateListDialog()
                is ShoppingListsViewModel.ShoppingListsEvent.GoToSearch -> openSearch(event.pageViewId)
                is ShoppingListsViewModel.ShoppingListsEvent.GoToListDetail -> openListDetail(event.listId)
                is ShoppingListsViewModel.ShoppingListsEvent.GoToListActions -> showListActions(event.listId, event.listName)
                is ShoppingListsViewModel.ShoppingListsEvent.GoToBasket -> openBasket()
                is ShoppingListsViewModel.ShoppingListsEvent.ShowPopUpError -> SnackbarBuilder(requireActivity())
                    .setDuration(Snackbar.LENGTH_SHORT)
                    .message(event.message)
                    .show()
                is ShoppingListsViewModel.ShoppingListsEvent.GoToMissingItems -> showMissingItems(event.result)
                is ShoppingListsViewModel.ShoppingListsEvent.ReportPageViewEvent -> reportPageView()
            }
        )
    }

    /**
     * Sends the current pageViewId as route data, which can still be null.
     */
    private fun showCreateListDialog() = oldShoppingNavigator.navigateTo(
        OldNavigator.NavigationParams(OldNavigationRoute.ListDialog, this, data = pageViewId)
    )

    private fun openSearch(pageViewId: UUID) = navigator.navigate(
        SearchEntryParams(
            requireContext(),
            pageViewId
        )
    )

    private fun openBasket() = shoppingNavigator.navigate(
        BasketParams(requireActivity())
    )

    private fun openListDetail(listId: ListReference) = oldShoppingNavigator.navigateTo(
        OldNavigator.NavigationParams(OldNavigationRoute.ListDetail, this, data = listId)
    )

    private fun showListActions(listId: ListReference, listName: String) = oldShoppingNavigator.navigateTo(
        OldNavigator.NavigationParams(
            OldNavigationRoute.ListActions,
            this,
            data = ShoppingListActionsArgs(listId, listName, pageViewId)
        )
    )

    /**
     * The sheet message is formatted with the added and total counts; for example, 3 added of 5
     * fills the resource's two placeholders with 3 and 5. Both texts are resolved from this
     * fragment's resources and handed over together with the missing items and a go-to-basket
     * event.
     */
    private fun showMissingItems(result: AddShoppingListToBasketResult) {
        val missingItemsSheetMessage = getString(R.string.missing_items_sheet_message, result.addedCount, result.totalCount)
        val noMissingItemsSnackbarMessage = getString(R.string.no_missing_items_snackbar_message)
        val addAllToBasketResult = AddAllToBasketResult(
            MissingItemsNavigationEvent.GoToBasket,
            noMissingItemsSnackbarMessage,
            missingItemsSheetMessage,
            result.missingItems
        )

        shoppingNavigator.navigate(MissingItemsFragmentNavigationParams(this, addAllToBasketResult))
    }

    /**
     * The progress bar shows only in Loading. The list shows for ListView, Empty and Error, so
     * empty and error content is drawn as controller rows. Any other state hides both views, yet
     * the controller still receives it.
     */
    private fun renderState(state: ShoppingListsViewModel.ShoppingListsState) {
        binding.progressBar.isVisible = state is ShoppingListsViewModel.ShoppingListsState.Loading
        binding.recyclerView.isVisible =
            state is ShoppingListsViewModel.ShoppingListsState.ListView ||
            state is ShoppingListsViewModel.ShoppingListsState.Empty ||
            state is ShoppingListsViewModel.ShoppingListsState.Error
        controller.setData(state)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the callbacks set in onViewCreated, because the view this controller served has
        // been destroyed.
        controller.removeListeners()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so returning to the screen reports a new page
        // view.
        reportPageView()

        // Notify the view model once, on the first state that is no longer loading
        viewModel.viewState().observe(
            viewLifecycleOwner,
            object : Observer<ShoppingListsViewModel.ShoppingListsState> {
                // Added again on each resume. LiveData delivers the current value right away, so a
                // state that is already loaded triggers onStateRendered immediately. A Loading
                // state waits for the next change, and removing the observer limits it to one call
                // per resume.
                override fun onChanged(value: ShoppingListsViewModel.ShoppingListsState) {
                    if (value !is ShoppingListsViewModel.ShoppingListsState.Loading) {
                        viewModel.onStateRendered()
                        viewModel.viewState().removeObserver(this)
                    }
                }
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Counts what is already visible before the tracker is attached to the recycler view.
        recordImpressions()
        visibilityTracker.attach(binding.recyclerView)
    }

    override fun onStop() {
        super.onStop()
        // Detached on stop to match the attach in onStart, so each start attaches the tracker only
        // once.
        visibilityTracker.detach(binding.recyclerView)
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        controller = controllerProvider.get()
        // Retry reloads with true, unlike the other callbacks, which pass method references
        // directly.
        controller.onRetryClicked { viewModel.loadLists(true) }
        controller.onCreateListClicked(viewModel::onCreateListClicked)
        controller.onSearchClicked(viewModel::onSearchClicked)
        controller.onMoreClicked(viewModel::onMoreClicked)
        controller.onViewListClicked(viewModel::onViewListClicked)
        // The lambda reads pageViewId when clicked, not when wired, so it picks up an id set after
        // the view was created.
        controller.onAddAllClicked { viewModel.onAddAllClicked(pageViewId, it) }
        controller.onListImpression(viewModel::recordImpression)

        binding.recyclerView.setController(controller)
        // Both observers are tied to viewLifecycleOwner and stop when the view is destroyed,
        // together with the controller cleanup in onDestroyView.
        viewModel.viewState().observe(viewLifecycleOwner) { state -> renderState(state) }
        viewModel.events().observe(viewLifecycleOwner, EventObserver { handleEvent(it) })
    }

    /**
     * Stores the id for later navigation requests and forwards it to the view model and, if one
     * resolves, the favorites container.
     */
    override fun setPageViewId(pageViewId: UUID) {
        this.pageViewId = pageViewId
        viewModel.setPageViewId(pageViewId)
        favoritesContainer?.setPageViewId(pageViewId)
    }

    /**
     * Route data for the list-actions screen, carrying the list's reference, its name and the
     * page-view id, which may be null.
     */
    data class ShoppingListActionsArgs(
        val listId: ListReference,
        val listName: String,
        val pageViewId: UUID?
    )
}
