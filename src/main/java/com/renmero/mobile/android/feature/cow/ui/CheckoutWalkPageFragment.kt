/*
 * Shows one page of a multi-page checkout walk as a grid list, using a view model shared with the
 * hosting activity. When the view is created, the fragment reads its page index from the
 * arguments, builds a fresh controller, wires the product callbacks and grid layout, then observes
 * the shared state. Each CheckoutWalkWithBasketInfo state feeds this page's entry and product
 * configs into the controller. Product actions flow back through the callbacks into view-model
 * tracking and basket calls, or into navigation to promotion, product detail or shopping-list
 * screens. A page view is recorded on every resume, and the view model is told the page is hidden
 * on every pause.
 */
package com.renmero.mobile.android.feature.cow.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.renmero.mobile.android.core.carousel.MaxAmountOfItemsPerScreen
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.promotionTypeOf
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.viewBinding
import com.renmero.mobile.android.core.util.epoxy.EpoxyFopCleaner
import com.renmero.mobile.android.feature.cow.R
import com.renmero.mobile.android.feature.cow.databinding.FragmentCheckoutWalkPageBinding
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkViewModel.State
import com.renmero.mobile.android.lib.cow.domain.model.CheckoutWalk
import com.renmero.mobile.android.lib.cow.ui.model.CheckoutWalkUI
import com.renmero.mobile.android.lib.product.domain.model.ProductUIConfigs
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailParams
import com.renmero.mobile.android.lib.promotion.navigation.CheckoutWalkPageToPromotionParams
import com.renmero.mobile.android.lib.shoppinglists.navigation.FragmentToShoppingListsProductParams
import com.renmero.mobile.core.basket.data.BasketManager
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import kotlin.properties.Delegates

@AndroidEntryPoint
class CheckoutWalkPageFragment :
    Hilt_CheckoutWalkPageFragment<CheckoutWalkViewModel>() {

    companion object {
        /**
         * Argument key for the page index. onViewCreated reads it back with requireArguments,
         * which throws if the fragment was created without any arguments.
         */
        private const val KEY_CHECKOUT_WALK_PAGE_INDEX = "KEY_CHECKOUT_WALK_PAGE_INDEX"

        /**
         * The index is stored in the arguments bundle rather than a field, so the framework
         * restores it when it recreates the fragment.
         */
        fun newInstance(checkoutWalkPageIndex: Int): CheckoutWalkPageFragment {
            return CheckoutWalkPageFragment().apply {
                arguments = bundleOf(KEY_CHECKOUT_WALK_PAGE_INDEX to checkoutWalkPageIndex)
            }
        }
    }

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeAction

    @Inject
    lateinit var navigator: Navigator

    /**
     * Scoped to the activity, so every page of the walk shares one view model instance and one
     * state stream.
     */
    private val viewModelDelegate = activityViewModels<CheckoutWalkViewModel>()

    /**
     * Resolved through the delegate on each access, so it is only usable once the fragment is
     * attached to its activity.
     */
    override val viewModel get() = viewModelDelegate.value
    /**
     * Holds the latest page-view event and replays it to new subscribers. recordPageView pushes a
     * new event on each resume.
     */
    override val stateSubject: BehaviorSubject<OldPageViewEvent> = BehaviorSubject.create()

    /**
     * These flags belong to the fragment instance, not the view. initialPageSent keeps its value
     * across view recreation; fopCleanerAttached is reset for each new view.
     */
    private var initialPageSent = false
    private var fopCleanerAttached = false

    @Inject
    lateinit var basketManager: BasketManager

    @Inject
    lateinit var controllerWalkPageFactory: CheckoutWalkPageController.Factory
    /**
     * Replaced in every onViewCreated, so each view gets its own controller rather than reusing
     * one bound to an old RecyclerView.
     */
    private lateinit var controller: CheckoutWalkPageController

    private val binding by viewBinding(FragmentCheckoutWalkPageBinding::bind)
    /**
     * Throws if read before onViewCreated assigns it from the arguments.
     */
    private var pageIndex: Int by Delegates.notNull()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only inflates the layout here, because the binding delegate above attaches to the view
        // afterwards through bind.
        return FragmentCheckoutWalkPageBinding.inflate(inflater).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the callbacks object, which captures this fragment and uses binding, so controller
        // events no longer reach a view that is gone.
        controller.setCallbacks(null)
    }

    override fun onPause() {
        super.onPause()
        // Paired with recordPageView in onResume, so each visible period of the page is bracketed
        // by a shown event and a hidden event.
        viewModel.onPageHidden()
    }

    override fun onResume() {
        super.onResume()
        recordPageView()
    }

    private fun recordPageView() {
        // The referrer fields are read by casting the host, so this fragment must run inside
        // CheckoutWalkActivity or the cast throws.
        val event = OldPageViewEvent(
            PageId.CHECKOUT_WALK,
            viewModel.getPageName(pageIndex),
            referrer = (activity as CheckoutWalkActivity).pageViewSource,
            referrerSessionId = (activity as CheckoutWalkActivity).referrerSessionId,
            screenFlowId = viewModel.screenFlowId
        )
        // trackPageView may return null. Only a non-null id is stored, and that stored id is what
        // currentPageViewId later supplies to the promotion, retry and shopping-list actions.
        viewModel.trackPageView(event)?.let { updatePageViewId(it) }
        stateSubject.onNext(event)
    }

    override fun setupViews() {
        setRecyclerView(binding.recyclerView)
        setAnchorView(binding.anchorView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lambda forwards the page's continue action to the shared view model.
        controller = controllerWalkPageFactory.create { viewModel.onContinueClicked() }
        // The cleaner was registered on the previous controller, so the flag must start over for
        // the new one.
        fopCleanerAttached = false
        // Assigned before setupController and the state observer, because the callbacks and
        // renderState both read pageIndex.
        pageIndex = requireArguments().getInt(KEY_CHECKOUT_WALK_PAGE_INDEX)
        setupController()
        // Tied to the view lifecycle, so no rendering happens against a destroyed binding.
        viewModel.state.observe(viewLifecycleOwner, ::renderState)
    }

    private fun renderState(state: State) {
        // Other states are ignored, and whatever was last rendered stays on screen.
        when (state) {
            is State.CheckoutWalkWithBasketInfo -> showPage(
                checkoutWalk = state.checkoutWalk,
                productUIConfigs = state.productUIConfigs,
            )
            else -> Unit
        }
    }

    private fun showPage(checkoutWalk: CheckoutWalkUI, productUIConfigs: ProductUIConfigs) {
        // The index must be in range and must point at a CheckoutWalkPage. For example, pageIndex
        // 2 with only two pages throws, and a different entry type fails the cast.
        val page = checkoutWalk.pages[pageIndex] as CheckoutWalk.CheckoutWalkPage
        // The cleaner is attached only once per view
        if (page.hasProducts && !fopCleanerAttached) {
            // Registered only for pages that have products. Pages without products never get a
            // cleaner.
            controller.addModelBuildListener(EpoxyFopCleaner(binding.recyclerView))
            fopCleanerAttached = true
        }
        // The continue-button flag comes from the whole walk, not from the individual page.
        controller.setShouldShowContinueButton(checkoutWalk.showContinueButton)
        controller.setData(page, productUIConfigs)

        // The page is reported only the first time it is shown
        if (initialPageSent.not()) {
            // Because initialPageSent survives view recreation, coming back to this fragment with
            // a new view does not report the page again.
            viewModel.trackPageShown(page, pageIndex)
            initialPageSent = true
        }
    }

    private fun setupController() {
        controller.setCallbacks(
            object : ProductCallbacks {
                // Taps, detail-opened, removal, dismissal and toast callbacks are no-ops on this
                // page. Opening a product goes through onProductSelected instead.
                override fun onProductTapped(
                    product: ProductItem,
                    sequenceNumber: Int,
                    productId: ProductId
                ) = Unit

                override fun onPromotionClicked(
                    productWithPromotion: ProductItem,
                    promotionReference: PromotionReference,
                    groupPosition: Int,
                    productListName: String,
                    retailerPromotionReference: RetailerPromotionReference
                ) {
                    // The click is tracked only when a page view id exists. Without one,
                    // promotionEventInfo is null, but navigation to the promotion still happens.
                    val promotionEventInfo = currentPageViewId()?.let {
                        viewModel.trackPromotionClicked(
                            it,
                            productWithPromotion,
                            promotionReference,
                            groupPosition,
                            productListName,
                            retailerPromotionReference
                        )
                    }
                    CheckoutWalkPageToPromotionParams(
                        from = requireActivity(),
                        promotionReference = promotionReference,
                        promotionType = productWithPromotion.promotionTypeOf(),
                        promotionEventInfo = promotionEventInfo
                    ).let { navigator.navigate(it) }
                }

                override fun onProductDetailsOpened(
                    product: ProductItem,
                    sequenceNumber: Int,
                    productId: ProductId
                ) = Unit

                override fun onProductSelected(
                    product: ProductItem,
                    index: Int,
                    analyticsData: AnalyticsProductListData
                ) {
                    // Tracking runs before navigation, and the same list index is passed on as the
                    // product detail sort position.
                    viewModel.trackProductClicked(product, index, analyticsData.listName)
                    openProductDetail(product, analyticsData, index)
                }

                override fun onProductRemoved(product: ProductItem, index: Int) = Unit

                override fun onProductImpression(
                    productInfo: ProductInfo,
                    sortedBySimilarity: Boolean
                ) {
                    viewModel.trackProductImpression(productInfo, sortedBySimilarity)
                }

                override fun onRetryClicked() {
                    // Passes the current page view id, which may be null if no page view has
                    // returned an id yet.
                    pharmacyBadgeAction.showBadge(currentPageViewId(), activity)
                }

                override fun onQuantityChanged(
                    quantity: Int,
                    product: ProductItem,
                    source: String?,
                    analyticsData: AnalyticsProductListData
                ) {
                    // Quantity edits carry the page index and INPUT_QUANTITY, so the view model
                    // can tell where the change came from and how it was entered.
                    viewModel.changeQuantity(
                        product,
                        source,
                        quantity,
                        pageIndex,
                        AddedByFunction.INPUT_QUANTITY,
                        analyticsData
                    )
                }

                override fun onCarouselScrolled(position: Int) {
                    // Scrolls the outer list so it follows the position reported by a carousel.
                    binding.recyclerView.scrollToPosition(position)
                }

                override fun onAddToBasket(
                    product: ProductItem,
                    source: String?,
                    analyticsData: AnalyticsProductListData
                ) {
                    viewModel.addToBasket(product, source, pageIndex, analyticsData)
                }

                override fun onRemoveFromBasket(
                    product: ProductItem,
                    source: String?,
                    analyticsData: AnalyticsProductListData
                ) {
                    viewModel.removeFromBasket(product, source, pageIndex, analyticsData)
                }

                override fun onDismissed() = Unit

                override fun onProductInfoClicked(
                    product: ProductItem,
                    analyticsData: AnalyticsProductListData
                ) {
                    // The info action opens the shopping-lists flow for the product rather than a
                    // product info screen.
                    addToShoppingList(product, analyticsData)
                }

                override fun showToast(timeRestrictedToastText: String) = Unit
            }
        )

        binding.recyclerView.apply {
            // Computed once per view. The same count goes to both the controller and the
            // GridLayoutManager, so the spanSizeLookup sizes items against the grid actually in
            // use.
            val spanCount = calculateSpanCount()
            controller.setSpanCount(spanCount)
            layoutManager = GridLayoutManager(context, spanCount).apply {
                spanSizeLookup = controller.spanSizeLookup
            }
            setController(controller)
        }
    }

    private fun openProductDetail(
        product: ProductItem,
        analyticsData: AnalyticsProductListData,
        sortPosition: Int
    ) {
        // maxItems is the basket manager's quantity for the product's restriction group, and the
        // group id passed is null when the product has no group.
        navigator.navigate(
            ProductDetailParams(
                from = requireActivity(),
                productId = product.retailerProductReference,
                maxItems = basketManager.getRestrictionGroupQuantity(product.quantityRestrictionGroup?.id),
                campaign = product.promotedCampaign,
                analyticsData = analyticsData,
                sortPosition = sortPosition
            )
        )
    }

    private fun addToShoppingList(product: ProductItem, analyticsData: AnalyticsProductListData) {
        // itemId is the current page view id, which is null when no page view id has been stored
        // yet.
        navigator.navigate(
            FragmentToShoppingListsProductParams(
                fragment = this,
                itemId = currentPageViewId(),
                product = product,
                analyticsData = analyticsData
            )
        )
    }

    private fun calculateSpanCount(): Int {
        // The count is derived from the screen resources and the minimum item width, so narrower
        // screens fit fewer columns.
        return MaxAmountOfItemsPerScreen.calculate(
            itemMinimalWidth = requireContext().resources.getDimensionPixelSize(
                R.dimen.checkout_walk_item_min_width
            ),
            resources = requireContext().resources
        )
    }
}
