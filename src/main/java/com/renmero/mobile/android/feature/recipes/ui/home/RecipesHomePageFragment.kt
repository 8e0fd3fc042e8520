/*
 * Hosts the recipes home screen as Compose content inside a fragment and turns view-model events
 * into activity launches or a meal-planner bottom sheet. One view model feeds both the composed
 * screen and the event stream observed once the view exists. The meal-planner sheet calls back
 * through showNotification, and only successful notifications are shown. On resume, the fragment
 * reloads home details if the meal-planner flag is set, then reports a page view built by
 * createPageViewEvent. On pause, it drops the source-event-id argument and disposes the popup, so
 * later page views carry no source id.
 */
package com.renmero.mobile.android.feature.recipes.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInFragment
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider
import com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsActivity
import com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionDetailsActivity
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsActivity
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerBottomSheetDialogFragment
import com.renmero.mobile.android.feature.recipes.ui.savedrecipes.SavedRecipesActivity
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchSuggestionsActivity
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class RecipesHomePageFragment :
    Hilt_RecipesHomePageFragment(),
    PageViewEventProvider,
    MealPlannerBottomSheetDialogFragment.DialogListener {

    @Inject
    lateinit var navControllerProvider: NavControllerProvider
    @Inject
    lateinit var pageViewEventReporterHelper: PageViewEventReporterHelper
    @Inject
    lateinit var notificationPopup: NotificationPopup

    /**
     * viewModels() scopes the view model to this fragment, so the composed screen and the event
     * observer share one instance.
     */
    private val viewModel: RecipesHomePageViewModel by viewModels()
    companion object

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView = ComposeView(requireContext()).apply {
        // Disposes the composition when the view lifecycle is destroyed rather than the fragment,
        // so a view recreated after returning from the back stack composes afresh.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            SaltTheme {
                RecipesHomePageScreen(viewModel = viewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner ties the subscription to the current view, so it ends
        // in onDestroyView and is registered again for each new view.
        viewModel.events.observe(
            viewLifecycleOwner,
            EventObserver { event ->
                navigate(event)
            },
        )
    }

    /**
     * Five events launch activities with intents built from the event's fields;
     * ShowMealPlannerDialogFragment opens the bottom sheet instead.
     */
    private fun navigate(event: RecipesHomePageViewModel.RecipeHomePageEvent) {
        when (event) {
            is RecipesHomePageViewModel.RecipeHomePageEvent.NavigateToCollectionDetails -> {
                startActivity(
                    RecipesCollectionDetailsActivity.createIntent(
                        requireContext(),
                        event.collectionId,
                    ),
                )
            }
            is RecipesHomePageViewModel.RecipeHomePageEvent.NavigateToRecipeDetails -> startActivity(
                RecipeDetailsActivity.createIntent(requireContext(), event.recipeId, event.collection, event.sourceEventId),
            )
            is RecipesHomePageViewModel.RecipeHomePageEvent.NavigateToSavedRecipesEvent -> {
                startActivity(SavedRecipesActivity.createIntent(requireContext()))
            }
            RecipesHomePageViewModel.RecipeHomePageEvent.NavigateToRecipeSearchEvent -> {
                startActivity(RecipeSearchSuggestionsActivity.createIntent(requireContext()))
            }
            RecipesHomePageViewModel.RecipeHomePageEvent.NavigateToAllCollectionsEvent -> {
                startActivity(RecipeCollectionsActivity.createIntent(requireContext()))
            }
            RecipesHomePageViewModel.RecipeHomePageEvent.ShowMealPlannerDialogFragment -> {
                val mealPlannerBottomSheet = MealPlannerBottomSheetDialogFragment()
                // The sheet goes into the activity's fragment manager under the tag "meals", not
                // this fragment's child manager.
                mealPlannerBottomSheet.show(requireActivity().supportFragmentManager, "meals")
                // show() commits its transaction asynchronously, so the listener is set before the
                // sheet is actually created.
                mealPlannerBottomSheet.setDialogListener(this)
            }
        }
    }

    /**
     * The source event id is read from the arguments each time an event is built, so it reflects
     * whether onPause has already removed it.
     */
    override fun createPageViewEvent(): PageViewEvent = PageViewEvent(
        pageId = PageId.RECIPES_HOME_PAGE,
        sourceEventId = lazy {
            // The source event id argument is optional, but must be a UUID when present
            val key = "ARG_SOURCE_EVENT_ID"
            val value = arguments?.get(key)
            // Example: a String stored under the key throws IllegalArgumentException, a missing
            // key or null arguments yield null, and a UUID passes through.
            if (value != null && value !is UUID) {
                throw IllegalArgumentException("Key \"$key\" was found with a value of a different type: \"$key\" = $value")
            }
            // After the check the value is null or a UUID, so the nullable cast cannot fail.
            value as UUID?
        }.value,
    )

    override fun showNotification(notificationData: NotificationData) {
        // Statuses other than SUCCESS are dropped silently; the popup is bound to the view
        // lifecycle.
        if (notificationData.status == NotificationData.Status.SUCCESS) {
            showInFragment(notificationPopup, notificationData, viewLifecycleOwner.lifecycle)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared right after the reload, so one return from the meal planner triggers
        // one reload, not one per resume.
        if (viewModel.isMealPlannerVisible()) {
            viewModel.reloadRecipesHomePageDetails()
            viewModel.setMealPlannerVisible(false)
        }
        // Runs on every resume, so coming back from any launched activity reports another page
        // view.
        pageViewEventReporterHelper.reportPageView(this)
    }

    override fun onPause() {
        super.onPause()
        // Only page views before the first pause carry the source event id; every later report
        // gets null.
        arguments?.remove("ARG_SOURCE_EVENT_ID")
        notificationPopup.dispose()
    }
}
