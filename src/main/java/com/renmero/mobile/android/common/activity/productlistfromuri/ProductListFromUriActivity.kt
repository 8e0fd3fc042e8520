/*
 * Shows a product list whose retailer product IDs come from the URI that launched the activity,
 * and forwards every user action on it to ProductListFromUriViewModel. Data flows one way: the
 * view model's uiState LiveData reaches updateState, which switches the progress, empty and error
 * views and hands the whole state to the Epoxy controller. Card actions go back through
 * ProductCallbacks. One-off results such as login, bottom sheet, product details and promotion
 * come back as events handled in handleEvent. When the view model emits a page view ID, it is
 * stored and the products on screen are reported as impressions.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri

import android.os.Bundle
import android.view.Menu
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.renmero.mobile.android.common.ui.view.ProductCardViewModel_
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.analytics.ProductInfo
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.core.common.toolbar.setUpToolbarMenu
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInActivity
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.epoxy.EpoxyFopCleaner
import com.renmero.mobile.android.databinding.ActivityProductListFromUriBinding
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragment
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragmentArgs
import com.renmero.mobile.android.lib.browse.navigation.PromotionActivityParams
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate.ProductAlternativesEvent
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCallbacks
import com.renmero.mobile.android.lib.product.ui.model.ProductId
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.android.util.link.ProductListUriParser
import com.renmero.mobile.android.util.visibleModels
import com.renmero.mobile.core.basket.domain.model.AddedByFunction
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ProductListFromUriActivity : Hilt_ProductListFromUriActivity(), PageViewEventProvider {
    @Inject lateinit var controller: ProductListFromUriEpoxyController

    @Inject lateinit var viewModelFactory: ProductListFromUriViewModel.Factory

    @Inject lateinit var loginLauncher: AuthenticationLauncher

    @Inject lateinit var alternativesFragmentDelegate: AlternativesFragmentDelegate

    @Inject lateinit var notificationPopup: NotificationPopup

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var isFeatureEnabledUseCase: IsFeatureEnabledUseCase

    /**
     * Stays null until the view model emits an ID. It is read by the bottom sheet arguments and,
     * through a property reference, by the view model when the screen resumes.
     */
    private var pageViewId: UUID? = null

    /**
     * Lazy, so the intent is parsed only when the view model factory first needs the IDs. With no
     * data URI on the intent, the list is empty rather than null.
     */
    private val retailerProductIds by lazy {
        intent.data?.let { ProductListUriParser().parse(it) }.orEmpty()
    }

    /**
     * The factory lambda runs only when no view model exists yet. After a configuration change,
     * the existing instance keeps the IDs it was first created with.
     */
    private val viewModel: ProductListFromUriViewModel by viewModels {
        ViewModelFactory.from {
            viewModelFactory.create(
                retailerProductIds = retailerProductIds,
            )
        }
    }

    private lateinit var binding: ActivityProductListFromUriBinding

    /**
     * Attached in onResume and detached in onPause, so visibility callbacks fire only while the
     * screen is in the foreground.
     */
    private val epoxyVisibilityTracker = EpoxyVisibilityTracker()

    /**
     * Takes the models currently visible inside the coordinator layout, keeps only product cards,
     * and reports each card's ProductInfo as an impression. It runs each time a page view ID
     * arrives, so cards already on screen are counted again under that page view.
     */
    private fun trackVisibleProducts() {
        binding.recyclerView
            .visibleModels(binding.coordinatorLayout)
            .filterIsInstance<ProductCardViewModel_>()
            .map { it.productInfo() }
            .forEach { viewModel.trackProductImpression(it) }
    }

    /**
     * Inside apply, this is the arguments bundle, which is set on a new bottom sheet fragment
     * before it is shown under a fixed tag.
     */
    private fun showProductBottomSheet(product: ProductItem, analyticsProductListData: AnalyticsProductListData) {
        ShoppingListsProductBottomSheetFragmentArgs(product, pageViewId, analyticsProductListData)
            .toBundle()
            .apply {
                ShoppingListsProductBottomSheetFragment()
                    .also { it.arguments = this }
                    .show(supportFragmentManager, "SLAPBSF")
            }
    }

    /**
     * Makes the toolbar visible before initialising it with the lister page title and the list's
     * app bar layout.
     */
    private fun setupToolbar() {
        binding.toolbarContainer.toolbar.visibility = View.VISIBLE
        initToolbar(this, getString(R.string.lister_page_title), true, R.id.product_list_appbar_layout)
    }

    /**
     * Reuses the error view for an empty result, but its button navigates back instead of
     * reloading.
     */
    private fun showEmptyState() {
        binding.progressCircular.isGone = true
        binding.emptyOrErrorState.isVisible = true
        binding.emptyOrErrorState.bind(
            titleTextResId = R.string.lister_page_error_message_title,
            retryButtonTextResId = R.string.lister_page_back_button_title,
            onRetryClickedListener = { onBackPressedDispatcher.onBackPressed() },
        )
    }

    private fun setupObservers() {
        // Alternatives events either scroll the list to the alternatives section or show the error
        // message in a snackbar.
        viewModel.alternativesEvents.observe(
            this,
            EventObserver {
                when (it) {
                    ProductAlternativesEvent.ScrollToAlternatives -> alternativesFragmentDelegate.scrollToAlternatives()
                    is ProductAlternativesEvent.Error -> SnackbarBuilder(this).message(it.message).show()
                }
            },
        )

        viewModel.uiState.observe(this) {
            updateState(it)
        }

        // repeatOnLifecycle cancels both collectors when the activity stops and starts them again
        // on the next start, so events and page view IDs are only handled while the UI is visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.events
                        .collect { handleEvent(it.peekContent()) }
                }
                launch {
                    // filterNotNull skips the null value, so only a real ID replaces the stored
                    // one and triggers impression tracking.
                    viewModel.pageViewId.filterNotNull().collect {
                        pageViewId = it
                        trackVisibleProducts()
                    }
                }
            }
        }

        observeNotifications()
    }

    /**
     * flowWithLifecycle pauses collection below STARTED, so popups are only shown on a visible
     * activity.
     */
    private fun observeNotifications() {
        lifecycleScope.launch {
            viewModel.notifications
                .flowWithLifecycle(lifecycle)
                .collect {
                    this@ProductListFromUriActivity.showInActivity(
                        notificationPopup,
                        it,
                        lifecycle,
                    )
                }
        }
    }

    /**
     * The binding is assigned first because observers, the toolbar and the Epoxy setup all read
     * it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductListFromUriBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupObservers()
        setupToolbar()
        setupEpoxyController()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Sets up the toolbar menu helper before letting the superclass build the menu.
        setUpToolbarMenu(toolbarMenuHelper(), this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the login launcher so it holds nothing past this activity's lifetime.
        loginLauncher.clear()
    }

    override fun onPause() {
        super.onPause()
        epoxyVisibilityTracker.detach(binding.recyclerView)
        // Tracking is detached before the view model is told the screen paused, mirroring the
        // order in onResume.
        viewModel.onScreenPaused()
    }

    override fun onResume() {
        super.onResume()
        // Passes ::pageViewId, a reference to the property rather than its current value, so the
        // view model can read whatever ID is stored at the moment it needs it.
        viewModel.onScreenResumed(::pageViewId)
        epoxyVisibilityTracker.attach(binding.recyclerView)
    }

    /**
     * Callbacks are assigned before the controller is attached to the RecyclerView. The
     * alternatives delegate is set up before setController and attached after it.
     */
    private fun setupEpoxyController() {
        controller.callbacks =
            object : ProductCallbacks {
                // Nothing to do here: retry is handled by the button on the error view.
                override fun onRetryClicked() = Unit

                override fun onProductTapped(
                    product: ProductItem,
                    sequence: Int,
                    productId: ProductId,
                ) {
                    // A plain tap hides any open alternatives and tracks the selection with false.
                    // Opening details instead shows alternatives and tracks with true.
                    viewModel.hideAlternatives()
                    viewModel.trackProductSelection(product, sequence, false)
                }

                override fun onPromotionClicked(
                    productItem: ProductItem,
                    promotionReference: PromotionReference,
                    index: Int,
                    productListName: String,
                    retailerPromotionReference: RetailerPromotionReference,
                ) {
                    viewModel.onPromotionClicked(
                        productItem,
                        promotionReference,
                        index,
                        productListName,
                        retailerPromotionReference,
                    )
                }

                override fun onProductDetailsOpened(
                    product: ProductItem,
                    sequence: Int,
                    productId: ProductId,
                ) {
                    // Shows alternatives for this product ID with a null second argument, then
                    // records the selection.
                    viewModel.showAlternatives(productId, null)
                    viewModel.trackProductSelection(product, sequence, true)
                }

                override fun onProductSelected(
                    product: ProductItem,
                    sequence: Int,
                    analyticsData: AnalyticsProductListData,
                ) {
                    // The view model decides what follows, and it answers with a ProductClicked or
                    // bottom sheet event that handleEvent handles.
                    viewModel.onProductClicked(product, sequence, analyticsData)
                }

                override fun onProductRemoved(
                    product: ProductItem,
                    sequence: Int,
                ) {
                    viewModel.onProductRemoved(product, sequence)
                }

                override fun onProductImpression(
                    impression: ProductInfo,
                    isAlternativeProduct: Boolean,
                ) {
                    viewModel.trackProductImpression(impression, isAlternativeProduct)
                }

                override fun onQuantityChanged(
                    delta: Int,
                    product: ProductItem,
                    sectionEngine: String,
                    analyticsData: AnalyticsProductListData,
                ) {
                    // Quantity edits are tagged INPUT_QUANTITY, unlike plain add and remove, which
                    // leave the tagging to the view model.
                    viewModel.updateBasket(product, delta, AddedByFunction.INPUT_QUANTITY, sectionEngine, analyticsData)
                }

                override fun onCarouselScrolled(position: Int) {
                    // Moves the outer list to the given adapter position when a carousel reports a
                    // scroll.
                    binding.recyclerView.scrollToPosition(position)
                }

                override fun onAddToBasket(
                    product: ProductItem,
                    sectionEngine: String,
                    analyticsData: AnalyticsProductListData,
                ) {
                    viewModel.addProductToBasket(product, sectionEngine, analyticsData)
                }

                override fun onRemoveFromBasket(
                    product: ProductItem,
                    sectionEngine: String,
                    analyticsData: AnalyticsProductListData,
                ) {
                    viewModel.removeProduct(product, sectionEngine, analyticsData)
                }

                override fun onDismissed() {
                    // Dismissal of the quantity notice is reported to the view model as the
                    // maximum quantity being reached.
                    viewModel.onMaxQuantityReached()
                }

                override fun onProductInfoClicked(
                    product: ProductItem,
                    analyticsData: AnalyticsProductListData,
                ) {
                    // The more or info action goes to the view model together with the list's
                    // analytics data.
                    viewModel.onMoreClicked(product, analyticsData)
                }

                override fun showToast(timeRestrictedToastText: String) {
                    // No toast is shown here; the text goes to the view model, which decides how
                    // to surface it.
                    viewModel.onTimeRestricted(timeRestrictedToastText)
                }
            }

        binding.recyclerView.also { recyclerView ->
            // to clean FOP on rebuild
            controller.addModelBuildListener(EpoxyFopCleaner(recyclerView))
            alternativesFragmentDelegate.setUp(recyclerView, controller)
            recyclerView.setController(controller)
            alternativesFragmentDelegate.attach(recyclerView)
        }
    }

    private fun hideError() {
        // Success hides both the spinner and the shared empty or error view.
        binding.progressCircular.isGone = true
        binding.emptyOrErrorState.isGone = true
    }

    private fun showErrorState() {
        binding.progressCircular.isGone = true
        binding.emptyOrErrorState.isVisible = true

        // Unlike the empty state, this button asks the view model to reload the data.
        binding.emptyOrErrorState.bind(
            titleTextResId = R.string.grocerylist_loading_failed,
            retryButtonTextResId = R.string.error_button_retry,
            onRetryClickedListener = { viewModel.reloadData() },
        )
    }

    private fun showLoading() {
        // Loading only shows the spinner and leaves the empty or error view as it was.
        binding.progressCircular.isVisible = true
    }

    override fun createPageViewEvent(): PageViewEvent {
        // Every page view from this screen is reported under PRODUCT_RANGE.
        return PageViewEvent(PageId.PRODUCT_RANGE)
    }

    private fun updateState(state: ProductListFromUriState) {
        // The when expression covers all four states, so each state change updates the spinner and
        // the empty or error view.
        when (state.state) {
            is ProductListFromUriState.State.Loading -> showLoading()
            is ProductListFromUriState.State.Error -> showErrorState()
            is ProductListFromUriState.State.EmptyResult -> showEmptyState()
            is ProductListFromUriState.State.Success -> hideError()
        }
        // setData runs for every state, not only Success, so the controller rebuilds from each new
        // state, including loading and error.
        controller.setData(state)
    }

    private fun handleEvent(event: ProductListEvent) {
        // Each event becomes one navigation: login, the shopping list bottom sheet, product
        // details built from the event's analytics data, or the promotion screen through the
        // navigator.
        when (event) {
            is ProductListEvent.StartLogin -> loginLauncher.launch(this, 60)
            is ProductListEvent.ShowProductBottomSheet ->
                showProductBottomSheet(event.product, event.analyticsProductListData)
            is ProductListEvent.ProductClicked ->
                startActivity(
                    ProductDetailsActivity.createIntent(
                        this,
                        event.productId,
                        event.analyticsData,
                        event.sectionEngine,
                        analyticsBundle = event.analyticsBundle,
                        qualifiedProductReference = event.qualifiedProductReference,
                    ),
                )
            is ProductListEvent.StartPromotionFragment -> navigator.navigate(
                PromotionActivityParams(
                    context = this,
                    promotionReference = event.promotionReference,
                    promotionDescription = event.promotionDescription,
                    promotionListName = event.promotionListName,
                ),
            )
        }
    }
}
