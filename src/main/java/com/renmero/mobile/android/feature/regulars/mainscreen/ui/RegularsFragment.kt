/*
 * Shows the regulars screen as Compose content inside a Hilt-injected fragment and turns the view
 * model's user actions into navigation. Actions come from the view model as single-use events,
 * which are observed on the view lifecycle and routed through handleUserAction. On each resume the
 * fragment pushes a page view event into a BehaviorSubject that it exposes through
 * ReportingPageViewEvent. When a new page view id comes back, it is passed to the view model,
 * which supplies it to the add and change-frequency flows.
 */
package com.renmero.mobile.android.feature.regulars.mainscreen.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.common.analytics.ReportingPageViewEvent
import com.renmero.mobile.android.core.service.analytics.OldPageViewEvent
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.feature.regulars.noregulars.ui.HowRegularsWorkFragment
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainer
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailActivityLauncher
import com.renmero.mobile.android.lib.regulars.ShowAddToRegulars
import com.renmero.mobile.android.lib.regulars.ShowChangeFrequency
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.BehaviorSubject
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
internal class RegularsFragment : Hilt_RegularsFragment(), ReportingPageViewEvent {

    private val viewModel: RegularsViewModel by viewModels()

    // The resolver may not find a container for this fragment
    private val favoritesContainer: FavoritesContainer? by lazy { favoritesContainerResolver.resolve(this) }

    @Inject
    internal lateinit var showChangeFrequency: ShowChangeFrequency

    @Inject
    internal lateinit var productDetailActivityLauncher: ProductDetailActivityLauncher

    @Inject
    internal lateinit var productUiMapper: ProductUiMapper

    @Inject
    internal lateinit var favoritesContainerResolver: FavoritesContainerResolver

    @Inject
    internal lateinit var showAddToRegulars: ShowAddToRegulars

    private fun handleUserAction(userAction: RegularsViewModel.UserAction) {
        when (userAction) {
            is RegularsViewModel.UserAction.AddToRegulars -> {
                // The callback refreshes the view model only for a Created result, so a cancelled
                // or failed add leaves the screen state unchanged.
                showAddToRegulars.show(
                    this,
                    viewModel.currentPageViewId(),
                    userAction.productId,
                    userAction.productName
                ) { result ->
                    if (result is ShowAddToRegulars.Result.Created) {
                        viewModel.onRegularAdded()
                    }
                }
            }
            RegularsViewModel.UserAction.LearnMoreClick -> {
                // Uses the child fragment manager, so the fragment's lifetime is tied to this
                // screen rather than the hosting activity.
                HowRegularsWorkFragment().show(childFragmentManager, "HowRegularsWorkFragment")
            }
            is RegularsViewModel.UserAction.FrequencyClick -> {
                // Only a Confirmed result triggers onFrequencyChanged; any other result is
                // ignored.
                showChangeFrequency.show(
                    this,
                    viewModel.currentPageViewId(),
                    userAction.productId,
                    userAction.frequency
                ) { result ->
                    if (result is ShowChangeFrequency.Result.Confirmed) {
                        viewModel.onFrequencyChanged()
                    }
                }
            }
            is RegularsViewModel.UserAction.ProductCardClick -> {
                // The promotion name is always passed as null from this screen, while the promo
                // label comes from the action.
                productDetailActivityLauncher.launch(
                    activity = requireActivity(),
                    productId = userAction.product.productId,
                    taxonomySectionId = userAction.taxonomySectionId,
                    productType = userAction.product.productType,
                    productImageUrl = userAction.product.imageUrl,
                    promoLabel = userAction.promoLabel,
                    promotionName = null
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the fragment's view is destroyed, so returning from the
        // back stack builds fresh content for the new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SaltTheme {
                regularsScreenForViewModel(viewModel, productUiMapper)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Fires on every resume, so coming back to this screen emits a new page view. The
        // collection fields are null when no favorites container was resolved.
        pageViewIdSubject.onNext(
            OldPageViewEvent(
                pageId = PageId.REGULARS,
                collectionId = favoritesContainer?.collectionId(),
                collectionName = favoritesContainer?.collectionName(),
                fullPageUrl = viewModel.pageUrl()
            )
        )
    }

    override fun onPause() {
        super.onPause()
        // Tells the view model the screen is no longer in the foreground; this is paired with the
        // page view emitted in onResume.
        viewModel.onScreenPaused()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner avoids duplicate observers after view recreation.
        // getContentIfNotHandled makes a redelivered event run its action only once.
        viewModel.userActions().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { userAction ->
                handleUserAction(userAction)
            }
        }
    }

    /**
     * A BehaviorSubject replays the latest page view event to anyone who subscribes after onResume
     * has fired.
     */
    private val pageViewIdSubject: BehaviorSubject<OldPageViewEvent> = BehaviorSubject.create()
    override fun pageViewEvents(): BehaviorSubject<OldPageViewEvent> {
        return pageViewIdSubject
    }

    override fun onPageViewIdChanged(pageViewId: UUID) {
        viewModel.onPageViewIdChanged(pageViewId)
        // The provider lambda captures this particular id; the next page view change replaces it
        // with a new lambda.
        viewModel.setPageViewIdProvider { pageViewId }
    }
}
