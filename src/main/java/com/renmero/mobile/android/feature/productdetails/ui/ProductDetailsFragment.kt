/*
 * Renders a product details screen from the launch arguments carried by the hosting activity's
 * intent. Two activity-scoped view models are built from those arguments: one for the product
 * details and one for its reviews. While the view is at least STARTED, each emitted details state
 * is collected and passed to an adapter, along with callbacks that send clicks and impressions
 * back to the view models or open other screens. The binding and the impression tracking on the
 * scroll container exist only between onCreateView and onDestroyView, and stopping the fragment
 * hides the reviews and clears their filter.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.common.domain.model.communicationsblock.CommunicationsBlock
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.util.scrollIntoView
import com.renmero.mobile.android.databinding.FragmentProductDetailsBinding
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailActivity
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel
import com.renmero.mobile.android.lib.communicationsblock.ui.CommunicationsBlockPresentationMapper
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog
import com.renmero.mobile.android.lib.product.domain.model.ProductImageRequest
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory
import com.renmero.mobile.android.network.ImageUrlProvider
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ProductDetailsFragment : Hilt_ProductDetailsFragment() {

    @Inject
    lateinit var productCardFactory: ProductCardFactory

    companion object

    /**
     * Read once, on first access, from the activity's intent. Both view model producers depend on
     * it, so the first access must happen while the fragment is attached; before that, null is
     * passed to fromIntent.
     */
    private val args by lazy {
        ProductDetailsActivity.ProductDetailsArgs.fromIntent(activity?.intent)
    }

    /**
     * Scoped to the activity, so the instance is shared with anything else in that activity. The
     * creation callback passes the arguments to the assisted factory only when the model is first
     * created; if one already exists in the activity's store, it is reused and these arguments are
     * ignored.
     */
    private val detailsVM: ProductDetailsViewModel by activityViewModels(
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

    /**
     * A getter rather than a stored value, so each read asks the view model again and may return
     * null.
     */
    private val pageViewId get() = detailsVM.getPageViewId()

    @Inject
    lateinit var bannerImagePresentationMapper: BannerImagePresentationMapper

    @Inject
    lateinit var resourceMapper: ResourceMapper

    @Inject
    lateinit var imageUrlProvider: ImageUrlProvider

    @Inject
    lateinit var communicationsBlockMapper: CommunicationsBlockPresentationMapper

    @Inject
    lateinit var productDetailsPresentationMapper: ProductDetailsPresentationMapper

    @Inject
    lateinit var pharmacyBadgeAction: PharmacyBadgeAction

    @Inject
    lateinit var showSortDialog: ShowSortDialog

    @Inject
    lateinit var reviewsViewModelFactory: ProductReviewsViewModel.Factory

    /**
     * Also activity-scoped and keyed only by the retailer product id, created through the injected
     * assisted factory the first time it is requested.
     */
    private val reviewsVM: ProductReviewsViewModel by activityViewModels {
        ViewModelFactory.from {
            reviewsViewModelFactory.create(
                args.retailerProductId,
            )
        }
    }

    /**
     * Lives as long as the fragment, but it is attached to each new view in onViewCreated and
     * released in onDestroyView.
     */
    private val impressionsDelegate = ProductDetailsImpressionsDelegate()

    /**
     * Built lazily on the first content state and kept across view recreations, because it is held
     * by the fragment rather than by the view.
     */
    val adapter by lazy {
        ProductDetailsAdapter(
            productDetailsPresentationMapper,
            communicationsBlockMapper,
            bannerImagePresentationMapper,
            resourceMapper,
            productCardFactory,
            imageUrlProvider,
        )
    }

    private var _binding: FragmentProductDetailsBinding? = null

    /**
     * Throws if read outside the view lifecycle; updateState runs only inside the view-scoped
     * collection, so the binding is set whenever it is used there.
     */
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ScrollView {
        return FragmentProductDetailsBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        impressionsDelegate.release()
        // The delegate is released before the binding is dropped, because it was attached to a
        // view inside that binding.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        detailsVM.onPause()
    }

    override fun onResume() {
        super.onResume()
        activity?.title = getString(R.string.backofpack_title)
        // A function reference is passed instead of the current value, so the view model can read
        // the page view id at the moment it needs it.
        detailsVM.onResume(::pageViewId)
    }

    override fun onStop() {
        super.onStop()
        // Order on stop: reviews are marked hidden and their filter is cleared before the details
        // view model is told to stop.
        reviewsVM.onReviewsHidden()
        reviewsVM.clearReviewFilter()
        detailsVM.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts on the next
            // start, so no states are rendered while the fragment is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                detailsVM.viewStates.collect {
                    updateState(it)
                }
            }
        }

        // Sorting chosen in the child bottom sheet is passed back as a fragment result
        childFragmentManager.setFragmentResultListener(
            "FopSortingBottomSheetFragmentRequest",
            viewLifecycleOwner,
        ) { _, bundle ->
            bundle.getString("FopSortingBottomSheetFragmentResult")?.also {
                // A missing result string is ignored; only a non-null sort key reaches the reviews
                // view model.
                reviewsVM.onSortSelected(it)
            }
        }

        impressionsDelegate.attach(binding.scrollContainer)

        binding.errorLayout.errorContent.errorView.setOnRetryClickListener {
            detailsVM.onRetryClick()
        }
    }

    private fun onCommunicationBlockClick(block: CommunicationsBlock) {
        // Copied to a local so the getter is called only once. When it is null, no block event is
        // built, but the URI is still opened; a block without a URI does nothing.
        val pageViewId = pageViewId
        val blockEvent = pageViewId?.let { detailsVM.buildBlockEvent(block, it) }
        val uri = block.uri
        if (uri != null) {
            detailsVM.openUri(uri, blockEvent)
        }
    }

    /**
     * Does nothing when the fragment has no activity.
     */
    private fun onImageClick(productImageRequest: ProductImageRequest) {
        activity?.let {
            ImageDetailActivity.start(
                it,
                productImageRequest.imageIds,
                productImageRequest.retailerProductId,
                productImageRequest.startingPosition,
            )
        }
    }

    private fun showErrorMessage(error: String) {
        SnackbarBuilder(requireActivity())
            .message(error)
            .setDuration(Snackbar.LENGTH_SHORT)
            .build()
            .show()
    }

    private fun updateState(viewState: ProductDetailsViewState) {
        val product = viewState.productDetails
        // Content shows only when loading is done, there is no error and details exist. Any other
        // combination hides the content container.
        val displayContent = !viewState.loading && viewState.error == null && product != null
        // Set on every state, so a later loading or error state hides content that was shown
        // earlier.
        binding.scrollContainer.isVisible = displayContent

        if (displayContent) {
            // Called on every content state whose product has reviews, not only the first one,
            // because states can be emitted repeatedly.
            if (product!!.productItem.reviews != null) {
                reviewsVM.onReviewsShown()
            }
            // Rebinds the entire screen on each emission; the details view model is also passed as
            // the lifecycle callback and as the resource mapper.
            adapter.bindProductDetails(
                binding = binding,
                viewState = viewState,
                productDetail = product,
                onFavClick = detailsVM::onFavoriteClick,
                onAddToListClick = { detailsVM.onAddToBasketClick() },
                onReviewsClick = { detailsVM.onReviewsClick() },
                onSizeInfoClick = { detailsVM.onSizeInfoClick() },
                onNavigationPromotionClick = detailsVM::onPromotionOnProductDetailsClicked,
                onPromotionImpression = detailsVM::addPromotionImpression,
                onWriteOpinionClicked = detailsVM::onWriteReviewClick,
                onAdBannerDisplayed = detailsVM::adBannerDisplayed,
                onAdBannerClicked = detailsVM::adBannerClicked,
                onCommunicationsBlockClick = this::onCommunicationBlockClick,
                onImageClick = this::onImageClick,
                onPharmacyBadgeClicked = {
                    pharmacyBadgeAction.showBadge(pageViewId, activity)
                },
                onRatingBadgeClicked = this::onRatingBadgeClick,
                onShowMoreReviewsClicked = detailsVM::onShowMoreReviews,
                reviewsViewModel = reviewsVM,
                onSortClicked = { sortOptions ->
                    showSortDialog.show(this, sortOptions)
                },
                onReviewClicked = reviewsVM::reportShowHideReplyClick,
                impressionsDelegate = impressionsDelegate,
                lifecycleCallback = detailsVM,
                onShowError = { errorText -> showErrorMessage(errorText) },
                resourceMapper = detailsVM,
            )
        }
    }

    /**
     * The view model is notified first, and then the reviews Compose view is scrolled into the
     * visible area.
     */
    fun onRatingBadgeClick() {
        detailsVM.onRatingBadgeClick()
        binding.reviewsComposeView.scrollIntoView()
    }
}
