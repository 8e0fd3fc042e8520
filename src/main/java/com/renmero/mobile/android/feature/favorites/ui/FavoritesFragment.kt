/*
 * Shows the favorites product list through an Epoxy controller and turns the view model's output
 * into screen changes. User actions flow one way: controller callbacks call FavoritesViewModel
 * methods. Results flow back two ways: uiState goes through onStateUpdated to either a loading
 * overlay or controller.setData, and one-shot events go through handleEvent to navigation, dialogs
 * or deep links. Sort, filter and quick-add sheets report back through fragment result listeners,
 * which trigger reloads or quick-add handling. onStart hands the view model its container, and
 * setupEpoxy runs before any observer so that the first state reaches a controller already
 * attached to the recycler.
 */
package com.renmero.mobile.android.feature.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.deeplinking.LaunchDeepLink
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction
import com.renmero.mobile.android.core.util.viewBinding
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.epoxy.EpoxyFopCleaner
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.feature.favorites.R
import com.renmero.mobile.android.feature.favorites.databinding.FragmentFavoritesBinding
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.auth.AuthenticationStatus
import com.renmero.mobile.android.lib.auth.AuthenticationViewModel
import com.renmero.mobile.android.lib.auth.navigation.AuthenticationParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseContainerParams
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailParams
import com.renmero.mobile.android.lib.promotion.navigation.PromotionFragmentParams
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import com.renmero.mobile.android.lib.shoppinglists.navigation.FragmentToShoppingListsProductParams
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.renmero.mobile.core.basket.domain.model.QuickAddCallbacks

import dagger.hilt.android.AndroidEntryPoint

import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint
class FavoritesFragment : Hilt_FavoritesFragment<FavoritesViewModel>() {

    /**
     * Typed Nothing?, so the only value this override can hold is null.
     */
    override val pageNumber: Nothing? = null
    private val binding by viewBinding(FragmentFavoritesBinding::bind)
    override val viewModel by viewModels<FavoritesViewModel>()
    /**
     * activityViewModels scopes this instance to the host activity, so the authentication status
     * is shared with other fragments in that activity rather than owned by this screen.
     */
    private val authenticationViewModel by activityViewModels<AuthenticationViewModel>()
    @Inject lateinit var pharmacyBadgeAction: PharmacyBadgeAction
    @Inject lateinit var controller: FavoritesController
    @Inject lateinit var loginLauncher: AuthenticationLauncher
    @Inject lateinit var navigator: ShoppingNavigator
    @Inject lateinit var showSortDialog: ShowSortDialog
    @Inject lateinit var showFilterDialog: ShowFilterDialog
    @Inject lateinit var showQuickAddDialog: ShowQuickAddDialog
    @Inject lateinit var alternativesFragmentDelegate: AlternativesFragmentDelegate
    @Inject lateinit var launchDeepLink: LaunchDeepLink
    @Inject lateinit var productNotificationsObserver: ProductNotificationsObserver
    @Inject lateinit var favoritesContainerResolver: FavoritesContainerResolver

    /**
     * Clears the login launcher only when the fragment itself is destroyed, not when just its view
     * goes, so it outlives view recreation.
     */
    override fun onDestroy() {
        super.onDestroy()

        loginLauncher.clear()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back from another screen reports a new page view each
        // time.
        viewModel.reportPageView()
    }

    override fun onStart() {
        super.onStart()

        // Both calls repeat on every start; the container is resolved from this fragment each time
        // rather than cached in a field here.
        viewModel.refreshQuickAddEligibility()
        viewModel.setContainer(favoritesContainerResolver.resolve(this))
    }

    override fun onStop() {
        super.onStop()

        // Called from onStop, so it runs each time the screen leaves the foreground, even while
        // the view still exists, and again after every later start.
        viewModel.onViewDestroyed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wiring the controller first means the state collected in setupObservers always lands on
        // a recycler that already has its controller.
        setupEpoxy()
        setupObservers()
        setupFragmentResultListeners()
    }

    /**
     * attachToParent is false because the fragment manager adds the returned root itself; the
     * binding field later binds to that same view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FragmentFavoritesBinding.inflate(inflater, container, false).root

    override fun onBindBaseViews() {
        attachScrollingView(binding.favoritesEpoxyRecycler)
        attachRootView(binding.root)
    }

    @Suppress("LongMethod")
    private fun setupEpoxy() = with(binding) {
        // Almost every callback forwards straight to the view model; onRetryClicked and
        // onCarouselScrolled are handled here instead.
        controller.setCallbacks(
            object : FavoritesController.Callbacks {
                override fun onProductTapped(product: ProductItem, sequence: Int, productId: ProductId) {
                    viewModel.onProductSelected(product, sequence)
                }

                override fun onBannerDisplayed(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) {
                    viewModel.onBannerVisible(pageContext, banner, bannerImageUrl)
                }

                override fun onPromotionClicked(
                    productItem: ProductItem,
                    promotionReference: PromotionReference,
                    index: Int,
                    productListName: String,
                    retailerPromotionReference: RetailerPromotionReference
                ) {
                    viewModel.onPromotionSelected(productItem, promotionReference, index, productListName, retailerPromotionReference)
                }

                override fun onShowAlternativesClicked(product: ProductItem, sequence: Int, productId: ProductId) {
                    viewModel.onShowAlternativesClicked(product, sequence, productId)
                }

                override fun onProductClicked(product: ProductItem, sequence: Int, analyticsData: AnalyticsProductListData) {
                    viewModel.onProductClicked(product, sequence, analyticsData)
                }

                override fun onRemoveProductClicked(product: ProductItem, sequence: Int) {
                    viewModel.onRemoveProductClicked(product, sequence)
                }

                override fun onBannerClicked(banner: Banner, bannerImageUrl: String?, bannerIndex: Int?) {
                    viewModel.handleBannerClick(pageContext, banner, bannerImageUrl)
                }

                override fun onProductImpression(impression: ProductInfo, isAlternativeProduct: Boolean) {
                    viewModel.trackProductImpression(impression, isAlternativeProduct)
                }

                override fun onErrorRetry() {
                    // Called with no filter or sort request, unlike the result listeners below,
                    // which pass one in.
                    viewModel.loadProducts()
                }

                override fun onHorizontalBannerUpdated(horizontalBannerState: HorizontalBannerState) {
                    viewModel.onHorizontalBannerUpdated(horizontalBannerState)
                }

                override fun onRetryClicked() {
                    // Retrying the pharmacy badge does not go through the view model; the badge
                    // action is shown directly against this page context and activity.
                    pharmacyBadgeAction.showBadge(pageContext, activity)
                }

                override fun onFullScreenErrorRetry() {
                    viewModel.onFullScreenErrorRetry()
                }

                override fun onQuantityChanged(delta: Int, product: ProductItem, sectionEngine: String?, analyticsData: AnalyticsProductListData) {
                    // The delta from the quantity input is passed unchanged and tagged
                    // INPUT_QUANTITY; plain add and remove taps use addProduct and removeProduct
                    // instead.
                    viewModel.updateBasketProduct(product, delta, AddedByFunction.INPUT_QUANTITY, sectionEngine, analyticsData)
                }

                override fun onLoadMore() {
                    viewModel.onLoadMore()
                }

                override fun onCarouselScrolled(position: Int) {
                    // Scrolls the outer favorites recycler, not the carousel, to the position the
                    // carousel reports.
                    binding.favoritesEpoxyRecycler.scrollToPosition(position)
                }

                override fun onClearFilters() {
                    viewModel.onClearFiltersClicked()
                }

                override fun onOffersToggled(isChecked: Boolean) {
                    viewModel.onOffersToggleChanged(isChecked)
                }

                override fun onAddToBasket(product: ProductItem, sectionEngine: String?, analyticsData: AnalyticsProductListData) {
                    viewModel.addProduct(product, sectionEngine, analyticsData)
                }

                override fun onRemoveFromBasket(product: ProductItem, sectionEngine: String?, analyticsData: AnalyticsProductListData) {
                    viewModel.removeProduct(product, sectionEngine, analyticsData)
                }

                override fun onDismissed() {
                    viewModel.onDismissed()
                }

                override fun onFiltersChanged(filters: List<*>) {
                    // The list argument is not passed on; the filter options come back through a
                    // ShowFilterOptions event handled in handleEvent.
                    viewModel.onFiltersClicked()
                }

                override fun onEmptyStateAction() {
                    viewModel.onBrowseCategoriesClicked()
                }

                override fun onSortOptionsChanged(sortOptions: List<*>) {
                    // As with filters, the sort options that appear come from a ShowSortOptions
                    // event handled in handleEvent.
                    viewModel.onSortingChanged()
                }

                override fun onProductInfoClicked(product: ProductItem, analyticsData: AnalyticsProductListData) {
                    viewModel.showProductBottomSheet(product, analyticsData)
                }

                override fun showTimeRestrictedToast(timeRestrictedToastText: String) {
                    viewModel.showTimeRestrictedToast(timeRestrictedToastText)
                }
            }
        )

        // Quick add uses its own callback interface, so it is registered separately from the main
        // callbacks.
        controller.setQuickAddCallbacks(
            object : QuickAddCallbacks {
                override fun onQuickAddClicked(productItem: ProductItem, analyticsProductListData: AnalyticsProductListData) {
                    viewModel.openQuickAdd(productItem, analyticsProductListData)
                }
            }
        )

        // The cleaner is added as a model-build listener, so it runs after each build the
        // controller does.
        controller.addModelBuildListener(EpoxyFopCleaner(binding.favoritesEpoxyRecycler))
        // The delegate gets the controller before the recycler does and the recycler after
        // setController, so it has both by the time the first data arrives.
        alternativesFragmentDelegate.registerController(binding.favoritesEpoxyRecycler, controller)
        binding.favoritesEpoxyRecycler.setController(controller)
        alternativesFragmentDelegate.attachRecyclerView(binding.favoritesEpoxyRecycler)
    }

    private fun setupObservers() {
        // LiveData delivers its latest value when a new view starts observing, so a recreated view
        // opens authentication again if the status is still Unauthenticated.
        authenticationViewModel.authenticationStatus.observe(viewLifecycleOwner) { status ->
            if (status == AuthenticationStatus.Unauthenticated) {
                navigator.navigate(AuthenticationParams(this))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // With the default minimum state STARTED, collection is cancelled on stop and
            // restarted on the next start, so state is never rendered while the view is hidden.
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                onStateUpdated(state)
            }
        }
        viewModel.events.observe(viewLifecycleOwner, EventObserver(::handleEvent))
        viewModel.alternativesLiveData
            .observe(viewLifecycleOwner, EventObserver { event ->
                when (event) {
                    is IAlternativesViewModelDelegate.ProductAlternativesEvent.Error ->
                        SnackbarBuilder(requireActivity())
                            .message(event.message)
                            .show()
                    // The when covers the Error and ScrollToAlternatives cases without an else
                    // branch.
                    IAlternativesViewModelDelegate.ProductAlternativesEvent.ScrollToAlternatives -> alternativesFragmentDelegate.scrollToAlternatives()
                }
            })
        // Takes the fragment itself, not viewLifecycleOwner, as the first argument.
        productNotificationsObserver.observe(this, viewModel)
        observePageViewId()
    }

    private fun setupFragmentResultListeners() {
        // The request key must match the one the sort sheet uses, and the sheet must be shown on
        // childFragmentManager. Tying the listener to viewLifecycleOwner removes it when the view
        // is destroyed, and onViewCreated sets it up again.
        childFragmentManager.setFragmentResultListener("FopSortingBottomSheetFragmentRequest", viewLifecycleOwner, ::onSortingResult)
        // Each filter result triggers a reload carrying that filter request.
        showFilterDialog.showForResult(this) {
            viewModel.loadProducts(filterRequest = it)
        }
        // Quick-add results arrive under this key on the same childFragmentManager that
        // showQuickAdd passes to the dialog.
        childFragmentManager.setFragmentResultListener("quick_add_request", viewLifecycleOwner, ::onQuickAddResult)
    }

    /**
     * Copies the event's fields into ProductDetailParams one to one, using the activity rather
     * than the fragment as the navigation source.
     */
    private fun openProductDetail(event: FavoritesViewModel.FavoritesEvent.ProductClicked) {
        navigator.navigate(
            ProductDetailParams(
                activity = requireActivity(),
                retailerProductReference = event.retailerProductId,
                contribution = event.contribution,
                featuredEventId = event.featured,
                productListData = event.analyticsData,
                index = event.index
            )
        )
    }

    private fun openPromotion(
        promotionId: PromotionReference,
        promotionType: PromotionType,
        sourceEventId: UUID?
    ) {
        navigator.navigate(PromotionFragmentParams(this, promotionId, promotionType, sourceEventId))
    }

    private fun showQuickAdd(
        product: QuickAddProductItem,
        quickAddAnalyticsData: QuickAddAnalyticsData
    ) {
        showQuickAddDialog.show(
            fragmentManager = childFragmentManager,
            product = product,
            analyticsProductListData = quickAddAnalyticsData
        )
    }

    /**
     * Unlike the other navigation helpers this one is public; handleEvent reaches it through
     * ShowProductBottomSheet with that event's page view id.
     */
    fun openProductBottomSheet(
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
        pageViewId: UUID
    ) {
        navigator.navigate(
            FragmentToShoppingListsProductParams(
                fragment = this,
                pageViewId = pageViewId,
                productItem = product,
                analyticsProductListData = analyticsData
            )
        )
    }

    private fun onSortingResult(key: String, result: Bundle) {
        // If the bundle lacks the result key, getString returns null and no reload happens; for
        // example, a bundle holding only other keys leaves the current sort unchanged.
        result.getString("FopSortingBottomSheetFragmentResult")?.let {
            viewModel.loadProducts(sortRequest = it)
        }
    }

    private fun onQuickAddResult(key: String, result: Bundle) {
        // getParcelable returns null when the key is absent, and that null is passed on to the
        // view model as-is.
        viewModel
            .onQuickAddResult(
                result.getParcelable<QuickAddResult>("arg_quick_add_result")
            )
    }

    /**
     * Used as an expression; the else branch ignores any event type not listed here.
     */
    private fun handleEvent(event: FavoritesViewModel.FavoritesEvent) = when (event) {
        is FavoritesViewModel.FavoritesEvent.PopBackStack ->
            findNavController().navigateSafely(this, R.id.action_favorites_pop_back_stack, null)
        is FavoritesViewModel.FavoritesEvent.BrowseCategories ->
            navigator.navigate(BrowseContainerParams(this))
        is FavoritesViewModel.FavoritesEvent.ShowSortOptions -> showSortDialog.show(this, event.sortOptions)
        is FavoritesViewModel.FavoritesEvent.ShowFilterOptions -> showFilterDialog.show(this, event.filterGroups, event.pageViewId)
        is FavoritesViewModel.FavoritesEvent.ProductClicked -> openProductDetail(event)
        is FavoritesViewModel.FavoritesEvent.GoToPromotion ->
            openPromotion(event.promotionId, event.promotionType, event.sourceEventId)
        is FavoritesViewModel.FavoritesEvent.ShowProductBottomSheet ->
            openProductBottomSheet(event.product, event.analyticsData, event.pageViewId)
        is FavoritesViewModel.FavoritesEvent.NavigateToQuickAdd ->
            showQuickAdd(event.product, event.data)
        is FavoritesViewModel.FavoritesEvent.LaunchAdBannerDeepLink -> {
            // The title is always put in the map; the source event id is added only when non-null,
            // because the map holds non-null Any values. With a null id the map carries just the
            // title.
            val extras = hashMapOf<String, Any>(
                KEY_TITLE to event.title
            )

            event.sourceEventId?.let { sourceEventId ->
                extras[SOURCE_EVENT_ID] = sourceEventId
            }

            launchDeepLink.launch(requireActivity(), event.uri, extras)
        }
        else -> {}
    }

    /**
     * toState reduces the state to one case: FullScreenLoading shows the overlay, and every other
     * case renders the list and hides the overlay.
     */
    @Suppress("DEPRECATION")
    private fun onStateUpdated(state: FavoritesProductsState) = when (val currentState = state.toState()) {
        is FavoritesProductsState.State.FullScreenLoading -> showLoading(currentState.isLoaderOpaque)
        else -> showProducts(currentState)
    }

    private fun showProducts(state: FavoritesProductsState.State) {
        // Banner visibility is updated before the controller gets the data, then the loading
        // overlay is removed.
        val products = FavoritesData(state)

        viewModel.updateBannerVisibility(state)

        controller.setData(products)
        hideLoading()
    }

    private fun observePageViewId() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while RESUMED. distinctUntilChanged sits after the lifecycle restart,
            // so if a pause and resume re-emit the same id, it is filtered out rather than stored
            // again.
            viewModel.pageViewId
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .distinctUntilChanged()
                .collect {
                    onPageViewIdChanged(it)
                }
        }
    }

    /**
     * Reached only with ids that differ from the previous one; the id is stored before the current
     * page view id is updated.
     */
    override fun onPageViewIdChanged(pageViewId: UUID) {
        storePageViewId(pageViewId)
        updateCurrentPageViewId()
    }

    private fun hideLoading() {
        with(binding) {
            // The empty-state layout doubles as the loading overlay, so hiding it and showing the
            // recycler is the inverse of showLoading.
            emptyStateLayout.isVisible = false
            favoritesEpoxyRecycler.isVisible = true
        }
    }

    private fun showLoading(isLoaderOpaque: Boolean) {
        with(binding) {
            emptyStateLayout.isVisible = true
            // Drawable alpha runs from 0 to 255. A true isLoaderOpaque gives 255 here, and false
            // takes the value from the loader_background_alpha resource.
            emptyStateLayout.background.alpha =
                if (isLoaderOpaque) 255
                else resources.getInteger(R.integer.loader_background_alpha)
            // The recycler is hidden rather than cleared, so its last rendered list returns when
            // hideLoading runs.
            favoritesEpoxyRecycler.isVisible = false
        }
    }

    /**
     * Keys for the extras map passed with ad-banner deep links in handleEvent.
     */
    private companion object {
        const val KEY_TITLE = "title"
        const val SOURCE_EVENT_ID = "sourceEventId"
    }
}
