/*
 * Shows the meal planner screen as Compose content inside a fragment, drawing its state from
 * MealPlannerViewModel. On every resume it reports a page view, passing itself as the
 * PageViewEventProvider whose event pairs a fixed page id with the favorites container's listing
 * page ids. Once the view exists it collects the view model's notification flow against the view
 * lifecycle and turns success notifications into popups.
 */
package com.renmero.mobile.android.feature.recipes.ui.mealplanner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInFragment
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MealPlannerFragment : Hilt_MealPlannerFragment(), PageViewEventProvider {

    @Inject lateinit var pageViewEventReporterHelper: PageViewEventReporterHelper

    @Inject lateinit var notificationPopup: NotificationPopup

    @Inject lateinit var favoritesContainerResolver: FavoritesContainerResolver

    private val viewModel by viewModels<MealPlannerViewModel>()
    /**
     * Resolved lazily on first use, in createPageViewEvent, so the resolver runs only when a page
     * view event is built; a null container leaves listingPageIds null.
     */
    private val favoritesContainer by lazy { favoritesContainerResolver.resolve(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the fragment's view lifecycle rather than to window
        // detachment, so the UI lives exactly as long as the fragment's view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SaltTheme {
                MealPlannerFragmentScreen(model = viewModel)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen from another one counts as a new
        // page view.
        pageViewEventReporterHelper.reportPageView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run here and not in onCreate, because viewLifecycleOwner throws until the fragment
        // has a view.
        setupNotifications()
    }

    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(
        pageId = PageId.MEAL_PLANNER_FALSE_DOOR,
        listingPageIds = favoritesContainer?.listingPageIds(),
    )

    private fun setupNotifications() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle uses STARTED by default, so collection stops when the view goes
            // below STARTED and restarts when it returns; a null item fails the status check and
            // is skipped.
            viewModel.notificationFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { notificationData ->
                    // Only success notifications are shown as a popup
                    if (notificationData?.status == NotificationData.Status.SUCCESS) {
                        // Passing the view lifecycle lets the popup be tied to this view rather
                        // than to the fragment.
                        showInFragment(notificationPopup, notificationData, viewLifecycleOwner.lifecycle)
                    }
                }
        }
    }
}
