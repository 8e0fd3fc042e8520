/*
 * Hosts the product details Compose screen in a fragment and ties it to two activity-scoped view
 * models built from the host activity's launch intent. The details view model supplies the state
 * the screen renders. The fragment collects that state while started and tells the reviews view
 * model that reviews are shown once product details with a rating summary arrive. Lifecycle
 * callbacks forward pause, resume and stop to the view models, and a child fragment result passes
 * the sort type picked in the sorting sheet to the reviews view model.
 */
package com.renmero.mobile.android.feature.productdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.snackbar.Snackbar
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog
import com.ocadoretail.mobile.android.R
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class ComposableProductDetailsFragment : Hilt_ComposableProductDetailsFragment() {

    @Inject
    internal lateinit var showSortDialog: ShowSortDialog

    @Inject
    internal lateinit var reviewsViewModelFactory: ProductReviewsViewModel.Factory

    /**
     * The arguments are parsed once, on first use, from the activity's intent, and both view model
     * factories read this same instance.
     */
    private val argsLazy by lazy { ProductDetailsActivity.ProductDetailsArgs.fromIntent(activity?.intent) }

    /**
     * Scoped to the activity, so the view model outlives this fragment's view; the creation
     * callback hands the launch arguments to the injected factory only when the view model is
     * first created.
     */
    private val detailsViewModel: ProductDetailsViewModel by activityViewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<ProductDetailsViewModel.Factory> { factory ->
                factory.create(argsLazy.retailerProductId, argsLazy.groupContribution, argsLazy.isFeatured, argsLazy.analyticsData, argsLazy.index, argsLazy.promotedCampaign)
            }
        }
    )
    private val reviewsViewModel: ProductReviewsViewModel by activityViewModels { ViewModelFactory.from { reviewsViewModelFactory.create(argsLazy.retailerProductId) } }
    private val impressionsDelegate = ProductDetailsImpressionsDelegate()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = ComposeView(requireContext()).also { view ->
        view.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        view.setContent {
            SaltTheme {
                ProductDetailsScreen(
                    detailsViewModel = detailsViewModel,
                    reviewsViewModel = reviewsViewModel,
                    showErrorSnackbar = ::showErrorSnackbar,
                    showSortModal = { showSortDialog.show(this@ComposableProductDetailsFragment, it) }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        impressionsDelegate.clear()
    }

    override fun onPause() {
        super.onPause()
        detailsViewModel.onPaused()
    }

    override fun onResume() {
        super.onResume()
        activity?.setTitle(getString(R.string.backofpack_title))
        // The session id is passed as a lambda, so it is read from the view model only when the
        // lambda is called.
        detailsViewModel.onResumed { detailsViewModel.sessionId }
    }

    override fun onStop() {
        super.onStop()
        // Stopping hides the reviews and drops any filter, so the screen starts unfiltered when it
        // returns.
        reviewsViewModel.onReviewsHidden()
        reviewsViewModel.clearReviewFilter()
        detailsViewModel.onStopped()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so updateState runs again
            // after the screen comes back.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                detailsViewModel.viewStateFlow.collect(::updateState)
            }
        }

        // Sort type picked in the sorting bottom sheet
        childFragmentManager.setFragmentResultListener("FopSortingBottomSheetFragmentRequest", viewLifecycleOwner) { _, bundle ->
            bundle.getString("FopSortingBottomSheetFragmentResult")?.let { sortType -> reviewsViewModel.onSortSelected(sortType) }
        }
    }

    private fun showErrorSnackbar(errorMessage: String) {
        val context = requireActivity()
        SnackbarBuilder(context)
            .message(errorMessage)
            .setDuration(Snackbar.LENGTH_SHORT)
            .build()
            .show()
    }

    private fun updateState(viewState: ProductDetailsViewState) {
        with(viewState) {
            // States without details, such as those before loading, are skipped; each collected
            // state whose product item has a rating summary calls onReviewsShown again.
            if (this.productDetails == null) return
            this.productDetails?.productItem?.ratingSummary?.let {
                reviewsViewModel.onReviewsShown()
            }
        }
    }

    companion object
}
