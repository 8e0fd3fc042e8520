/*
 * Runs the product details screen. It reads its arguments from a deep-link URI or a parcelled
 * ProductDetailsArgs extra, builds ProductDetailsViewModel through a Hilt factory with those
 * values, and places one of two content fragments in a container. While started, it draws the view
 * model's viewState into the error, loading, counter and quick-add views. While resumed, it turns
 * each ProductDetailsEvent into navigation, dialogs, bottom sheets, sharing or accessibility
 * announcements. Results from the quick-add and review-submission fragments go back into the view
 * model, and createIntent is used both by other screens and here to open a related product.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData
import com.renmero.mobile.android.core.common.domain.model.instalments.FinancingPlans
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerProductReference
import com.renmero.mobile.android.core.common.toolbar.inflateToolbarMenu
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction
import com.renmero.mobile.android.core.common.ui.widget.ICounter
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInActivity
import com.renmero.mobile.android.databinding.ActivityProductDetailsBinding
import com.renmero.mobile.android.feature.instalmentsbop.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetFragment
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailActivity
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsFragment
import com.renmero.mobile.android.feature.productdetails.productreview.ui.WriteProductReviewBottomSheetFragment
import com.renmero.mobile.android.feature.shoppinglists.ui.bottomsheet.ShoppingListsProductBottomSheetFragment
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragmentArgs
import com.renmero.mobile.android.lib.browse.navigation.PromotionActivityParams
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.product.ui.epoxy.onProductInfoClicked
import com.renmero.mobile.android.lib.product.ui.epoxy.onQuantityChanged
import com.renmero.mobile.android.lib.product.ui.epoxy.onRemoveFromBasket
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper
import com.renmero.mobile.android.lib.quickadd.domain.model.QuickAddAnalyticsData
import com.renmero.mobile.android.lib.quickadd.ui.QuickAddResult
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog
import com.renmero.mobile.android.lib.quickadd.ui.model.QuickAddProductItem
import com.renmero.mobile.android.lib.regulars.ShowAddToRegulars
import com.renmero.mobile.android.service.ExternalUriService
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import com.renmero.mobile.android.util.link.ProductDetailsUriParser
import com.ocadoretail.mobile.android.R

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

/**
 * Hilt fills the injected fields through the generated Hilt_ProductDetailsActivity base, so they
 * are ready once super.onCreate has run. As a PageViewEventProvider, the activity supplies its own
 * page view through createPageViewEvent.
 */
@AndroidEntryPoint
class ProductDetailsActivity :
    Hilt_ProductDetailsActivity(),
    PageViewEventProvider {

    /**
     * Launched for LaunchLoginEvent and cleared in onDestroy, so its use is bound to this
     * activity's lifetime.
     */
    @Inject
    lateinit var loginLauncher: AuthenticationLauncher

    /**
     * Opens both communications-block URIs and ad-banner deep links from handleBackOfPackEvent.
     */
    @Inject
    lateinit var externalUriService: ExternalUriService

    @Inject
    lateinit var showAddToRegulars: ShowAddToRegulars

    @Inject
    lateinit var showQuickAddDialog: ShowQuickAddDialog

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeAction

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var notificationPopup: NotificationPopup

    /**
     * Decides whether the quick-add button shows and what time-restricted text the counter gets.
     */
    @Inject
    lateinit var productItemPresentationMapper: ProductItemPresentationMapper

    /**
     * Assigned in onCreate before the collectors start; renderState and all bind methods read it,
     * so none may run earlier.
     */
    private lateinit var binding: ActivityProductDetailsBinding
    /**
     * Parsed from the intent on first use, at the latest when the view model is first created;
     * fromIntent throws if the intent has neither a parsable URI nor the ARGS extra.
     */
    private val args by lazy { ProductDetailsArgs.fromIntent(intent) }
    /**
     * The view model is created lazily on first access. The creation callback hands six of the
     * argument values to the assisted Factory; isAvailable is not among them and is read only in
     * bindCounter.
     */
    private val viewModel: ProductDetailsViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ProductDetailsViewModel.Factory> { factory ->
                factory.create(
                    args.retailerProductId,
                    args.groupContribution,
                    args.isFeatured,
                    args.analyticsData,
                    args.index,
                    args.promotedCampaign,
                )
            }
        },
    )

    @Suppress("LongMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Forces the feature-flag indicator inside the compose view to be visible on every
        // creation.
        binding.composeFeatureFlagView.featureFlagIndicator.visibility = View.VISIBLE
        val title = getString(R.string.backofpack_title)
        bindToolbar(this, title, true, R.id.product_details)

        // Runs only on first creation, because after recreation the fragment manager restores the
        // existing fragment. Replacing it again would discard that restored fragment and its
        // state.
        if (savedInstanceState == null) {
            showInitialFragment()
        }

        // repeatOnLifecycle cancels collection when the activity drops below STARTED and starts it
        // again on restart, so views are only touched while visible.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.viewState.collect {
                        renderState(it)
                    }
                }
            }
        }

        // Events are collected only while RESUMED, so navigation, dialogs and bottom sheets are
        // triggered only while the activity is in the foreground.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.eventsFlow.collect {
                    handleBackOfPackEvent(it)
                }
            }
        }
        // Both listeners use this activity as lifecycle owner, so results are delivered only once
        // it is at least STARTED.
        registerFragmentResultListeners()
        observeNotifications()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // toolbarHelper comes from the base class; the menu is inflated through it rather than
        // into the passed menu directly.
        toolbarHelper.inflateToolbarMenu(this)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // super.onDestroy runs first, then the login launcher is released.
        loginLauncher.clear()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // Finishes after the transition rather than immediately, so any exit transition plays
            // before the activity closes.
            finishAfterTransition()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()
        // Paired with onScreenStopped in onStop, so the view model sees each visible period.
        viewModel.onScreenStarted()
    }

    override fun onStop() {
        super.onStop()
        viewModel.onScreenStopped()
        // Called after onScreenStopped on every stop, whether or not the activity is finishing.
        viewModel.stopUpdates()
    }

    @Suppress("LongMethod")
    private fun renderState(viewState: ProductDetailsViewState) {
        val productDetails = viewState.productDetails

        // Any non-null error shows the error view; the product item is hidden in the same pass
        // below.
        binding.productDetailsError.visibility = when (viewState.error) {
            null -> View.GONE
            else -> View.VISIBLE
        }

        // Follows the loading flag directly, independent of error or details.
        binding.productDetailsLoading.visibility = when (viewState.loading) {
            true -> View.VISIBLE
            false -> View.GONE
        }

        // Shown only when there is no error, no loading and details exist. For example, loading
        // true with non-null details still hides the product item.
        binding.productDetailsSimpleProductItem.run {
            root.visibility = when {
                viewState.error != null -> View.GONE
                viewState.loading -> View.GONE
                productDetails == null -> View.GONE
                else -> View.VISIBLE
            }
        }

        // Runs on every emission that carries details, rebinding the counter callbacks and
        // quick-add listener to the latest productItem; with null details the previous bindings
        // stay.
        productDetails?.run {
            bindCounter(productItem)
            bindQuickAdd(productItem, viewState.quickAddEnabled)
        }
    }

    @Suppress("LongMethod")
    private fun handleBackOfPackEvent(event: ProductDetailsEvent) {
        when (event) {
            is ProductDetailsEvent.PromotionClickedEvent -> openPromotion(
                event.promotionReference,
                event.promotionType,
            )
            is ProductDetailsEvent.LaunchLoginEvent -> loginLauncher.launch(this, 60)
            is ProductDetailsEvent.ListClickedEvent -> showShoppingLists(event)
            is ProductDetailsEvent.AddToRegularsClickedEvent -> handleAddToRegulars(event)
            is ProductDetailsEvent.CommunicationsBlockClickedEvent -> {
                externalUriService.openUri(
                    this,
                    event.uri,
                    event.sourceEvent,
                    OldPageViewEvent.Source.COMMUNICATION_BLOCK,
                )
            }
            is ProductDetailsEvent.LaunchAdBannerDeepLink -> {
                // Extras for openDeepLink; each key is added only under its condition.
                val bundle = HashMap<String, Any?>()
                // sourceEventId is omitted entirely when null rather than stored as null.
                if (event.sourceEventId != null) {
                    bundle["sourceEventId"] = event.sourceEventId
                }
                // The title is passed for every deep link except those whose prefix equals the
                // shop-tags URI prefix resource.
                if (externalUriService.getUriPrefix(event.uri) != getString(R.string.uri_prefix_shop_tags)) {
                    bundle["title"] = event.title
                }
                externalUriService.openDeepLink(this, event.uri, bundle)
            }
            is ProductDetailsEvent.NavigateToQuickAdd -> showQuickAdd(event.product, event.analyticsData)
            is ProductDetailsEvent.WriteReviewClickedEvent -> showWriteReview(event.retailerProductId)
            is ProductDetailsEvent.NavigateToAllReviews -> showAllReviews(event.retailerProductId)
            is ProductDetailsEvent.FavouriteClickedEvent -> announceFavourite(event.isFavourite)
            is ProductDetailsEvent.ProductClickedEvent -> openProduct(event)
            is ProductDetailsEvent.ShowInstalmentsDialog -> showInstalments(event.financingPlans)
            is ProductDetailsEvent.PharmacyBadgeActionClickEvent -> {
                pharmacyBadgeAction.showBadge(
                    event.pageViewId,
                    this,
                )
            }
            is ProductDetailsEvent.ImageClickEvent -> openImageDetail(event.productImageRequest)
            is ProductDetailsEvent.ShareItemClickedEvent -> shareProductLink(event.shareLink)
        }
    }

    /**
     * Hands the product and analytics data to the injected dialog launcher using this activity's
     * fragment manager.
     */
    private fun showQuickAdd(
        product: QuickAddProductItem,
        data: QuickAddAnalyticsData,
    ) {
        showQuickAddDialog.show(supportFragmentManager, product, data)
    }

    private fun shareProductLink(shareLink: String) {
        // A plain-text ACTION_SEND intent carrying only the link, opened through a system chooser.
        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, shareLink)
        }

        val shareIntent = Intent.createChooser(sendIntent, "")
        startActivity(shareIntent)
    }

    /**
     * Opens the image viewer at the tapped position with the full list of image ids for that
     * product.
     */
    private fun openImageDetail(productImageRequest: ProductImageRequest) {
        ImageDetailActivity.start(
            this,
            productImageRequest.startingPosition,
            productImageRequest.retailerProductId,
            productImageRequest.imageIds,
        )
    }

    /**
     * Starts a new instance of this activity on top of the current one; isAvailable and
     * promotedCampaign take their defaults, true and null.
     */
    private fun openProduct(event: ProductDetailsEvent.ProductClickedEvent) {
        startActivity(
            createIntent(
                context = this,
                productId = event.retailerProductId,
                contribution = event.groupContribution,
                isFeatured = event.isFeatured,
                analyticsProductListData = event.analyticsData,
                index = event.index,
            ),
        )
    }

    /**
     * Promotion navigation goes through the Navigator with the promotion's reference and type.
     */
    private fun openPromotion(
        promotionReference: PromotionReference,
        promotionType: PromotionType,
    ) {
        navigator.navigate(
            PromotionActivityParams(
                this,
                promotionReference,
                promotionType,
            ),
        )
    }

    private fun registerFragmentResultListeners() {
        // Delivers the quick-add dialog's outcome to the view model. The parcelable may be null if
        // the bundle lacks the key, and it is passed on unchanged.
        supportFragmentManager.setFragmentResultListener(
            "quick_add_request",
            this,
        ) { _, bundle ->
            val result: QuickAddResult? = bundle.getParcelable(
                "arg_quick_add_result",
            )
            viewModel.onQuickAddResult(result)
        }

        supportFragmentManager.setFragmentResultListener(
            "ProductReviewSubmissionRequest",
            this,
        ) { _, bundle ->
            val message = getString(R.string.product_review_add_review_success_toast)
            // The success snackbar is shown before the view model is told about the review.
            SnackbarBuilder(this).message(message).show()
            // getInt returns 0 when the rating key is missing, so the view model would then
            // receive 0.
            val rating = bundle.getInt("ProductReviewSubmissionRating")
            viewModel.onReviewSubmitted(rating)
        }
    }

    /**
     * flowWithLifecycle uses its default STARTED state, so notifications are shown only while the
     * activity is visible.
     */
    private fun observeNotifications() {
        lifecycleScope.launch {
            viewModel.notificationStateFlow
                .flowWithLifecycle(lifecycle)
                .collect {
                    // Each emitted notification state is shown through the injected popup, tied to
                    // this activity's lifecycle.
                    this@ProductDetailsActivity.showInActivity(notificationPopup, it, lifecycle)
                }
        }
    }

    /**
     * Called from renderState with the current item; the click listener captures that item, so a
     * click reports the most recently rendered product.
     */
    private fun bindQuickAdd(data: ProductItem, quickAddEnabled: Boolean) {
        val buttonVisibility = productItemPresentationMapper.isQuickAddVisible(data, quickAddEnabled)
        val quickAdd = binding.productDetailsSimpleProductItem.quickAdd
        with(quickAdd) {
            visibility = if (buttonVisibility) {
                View.VISIBLE
            } else {
                View.GONE
            }
            setOnClickListener { viewModel.onQuickAddClicked(data, args.analyticsData) }
        }
    }

    @Suppress("LongMethod")
    private fun bindCounter(item: ProductItem) {
        val counter = binding.productDetailsSimpleProductItem.counter
        // Replaced on every render so each callback acts on the item from the latest state, always
        // with the launch analytics data.
        counter.callbacks = object : ICounter.Callbacks {
            override fun onQuantityChanged(quantity: Int) {
                viewModel.onQuantityChanged(quantity, item, analyticsData = args.analyticsData)
            }

            override fun onRemoveClick() {
                viewModel.onRemoveFromBasket(item, analyticsData = args.analyticsData)
            }

            override fun onInfoClick() {
                viewModel.onProductInfoClicked(item, analyticsData = args.analyticsData)
            }
        }

        // The product counts as unavailable if either the item or the launch arguments say so. For
        // example, item.available true and args.isAvailable false still gives the unavailable
        // text.
        val unavailableReason = if (item.available && args.isAvailable) {
            null
        } else {
            getString(R.string.groceryitem_fop_corner_flag_unavailable)
        }

        // Marks the counter buttons important for accessibility on every render.
        counter.setButtonImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES)
        counter.unavailableText = unavailableReason
        counter.timeRestrictedText = productItemPresentationMapper.getTimeRestrictedText(item)
        counter.maxQuantityReached = item.basketInfo.maxQuantityReached
        // Called after the unavailable, time-restricted and max-quantity values are assigned, so
        // it sees the current ones; quantity is set last.
        counter.updateButtonsEnabled()
        counter.quantity = item.basketInfo.itemQuantity
    }

    private fun handleAddToRegulars(event: ProductDetailsEvent.AddToRegularsClickedEvent) {
        // The result callback acts only on a Created result: it records the new regular's id and
        // then refreshes regulars, in that order. Other results do nothing.
        showAddToRegulars.show(
            this,
            viewModel.userId,
            event.source,
            event.productId,
        ) { result ->
            if (result != ShowAddToRegulars.Result.Canceled && result is ShowAddToRegulars.Result.Created) {
                viewModel.onRegularCreated(result.regular.id)
                viewModel.refreshRegulars()
            }
        }
    }

    private fun showShoppingLists(event: ProductDetailsEvent.ListClickedEvent) {
        // A fresh bottom sheet per click, with the product, source event and analytics data passed
        // as navigation args.
        ShoppingListsProductBottomSheetFragment().apply {
            arguments = ShoppingListsProductBottomSheetFragmentArgs(
                event.product,
                event.sourceEventId,
                event.analyticsData,
            ).toBundle()
        }.show(supportFragmentManager, "SLAPBSF")
    }

    /**
     * Announces a screen-reader message saying the item was added to or removed from the
     * favourites list, chosen by value.
     */
    private fun announceFavourite(value: Boolean) {
        val accessibilityMessage = if (value) {
            resources.getString(
                R.string.item_added_to_list_accessibility_label,
                resources.getString(R.string.grocerylist_section_header_favourites),
            )
        } else {
            resources.getString(
                R.string.item_removed_from_list_accessibility_label,
                resources.getString(R.string.grocerylist_section_header_favourites),
            )
        }
        binding.root.announceForAccessibility(accessibilityMessage)
    }

    /**
     * Shows the review-writing bottom sheet; its submission comes back through the
     * ProductReviewSubmissionRequest listener.
     */
    private fun showWriteReview(productReference: RetailerProductReference) =
        WriteProductReviewBottomSheetFragment.newInstance(productReference)
            .show(supportFragmentManager, "PRBSF")

    private fun showAllReviews(productReference: RetailerProductReference) {
        // Swaps the details fragment for the reviews list using the standard fragment open and
        // close animations. The back stack entry makes back return to the details fragment.
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(
                androidx.fragment.R.animator.fragment_open_enter,
                androidx.fragment.R.animator.fragment_open_exit,
                androidx.fragment.R.animator.fragment_close_enter,
                androidx.fragment.R.animator.fragment_close_exit,
            )
            .replace(
                R.id.product_details_fragment_container,
                ProductReviewsFragment.newInstance(productReference),
                "ProductReviewsFragment",
            )
            .addToBackStack("ProductReviewsFragment")
            .commit()
    }

    /**
     * The financing plans are passed straight into the instalments bottom sheet.
     */
    private fun showInstalments(financingPlan: FinancingPlans) {
        ProductDetailsPaymentInstalmentsBottomSheetFragment.newInstance(financingPlan)
            .show(supportFragmentManager, "ProductDetailsPaymentInstalmentsBottomSheetFragment")
    }

    /**
     * The page view carries the product details page id and the product reference in its string
     * form.
     */
    override fun createPageViewEvent(): PageViewEvent {
        return PageViewEvent(
            PageId.PRODUCT_DETAILS,
            args.retailerProductId.toString(),
        )
    }

    private fun showInitialFragment() {
        // One of the two content fragments is picked by the view model's compose flag, each with
        // its own tag.
        val (fragment, tag) = when {
            viewModel.isComposeBopEnabled() -> ComposableProductDetailsFragment() to "ComposableProductDetailsFragment"
            else -> ProductDetailsFragment() to "ProductDetailsFragment"
        }

        supportFragmentManager.beginTransaction()
            .replace(R.id.product_details_fragment_container, fragment, tag)
            .commit()
    }

    /**
     * Arguments for the screen, parcelled under ARGS. Only retailerProductId and analyticsData
     * have no default.
     */
    @Parcelize
    data class ProductDetailsArgs constructor(
        val retailerProductId: RetailerProductReference,
        val groupContribution: Double = 0.0,
        val isFeatured: Boolean = false,
        val isAvailable: Boolean = true,
        val promotedCampaign: PromotedCampaign? = null,
        val analyticsData: AnalyticsProductListData,
        val index: Int? = null,
    ) : Parcelable {
        companion object {

            /**
             * A URI on the intent takes priority. If it parses to a product reference, the
             * remaining fields take their defaults and analytics data is
             * AnalyticsProductListData(null, -1). Otherwise the parcelled extra is used, and a
             * null intent or a missing extra throws IllegalStateException.
             */
            fun fromIntent(intent: Intent?): ProductDetailsArgs {
                intent
                    ?.data
                    ?.let { uri ->
                        ProductDetailsUriParser().parseProductReference(uri)
                    }
                    ?.let { productReference ->
                        return ProductDetailsArgs(
                            retailerProductId = productReference,
                            analyticsData = AnalyticsProductListData(
                                null,
                                -1,
                            ),
                        )
                    }
                val args = intent?.getParcelableExtra<ProductDetailsArgs>(
                    ARGS,
                )
                return args ?: throw IllegalStateException("Intent doesn't have Uri or KEY_ARGS")
            }
        }
    }

    companion object {

        /**
         * Builds the explicit intent for this activity with all arguments parcelled under ARGS,
         * which fromIntent reads when there is no URI.
         */
        fun createIntent(
            context: Context,
            productId: RetailerProductReference,
            contribution: Double,
            isFeatured: Boolean = false,
            isAvailable: Boolean = true,
            promotedCampaign: PromotedCampaign? = null,
            analyticsProductListData: AnalyticsProductListData,
            index: Int?,
        ): Intent =
            Intent(context, ProductDetailsActivity::class.java)
                .putExtra(
                    ARGS,
                    ProductDetailsArgs(
                        productId,
                        contribution,
                        isFeatured,
                        isAvailable,
                        promotedCampaign,
                        analyticsProductListData,
                        index,
                    ),
                )

        /**
         * The extra key shared by createIntent and ProductDetailsArgs.fromIntent.
         */
        private const val ARGS = "ARGS"
    }
}
