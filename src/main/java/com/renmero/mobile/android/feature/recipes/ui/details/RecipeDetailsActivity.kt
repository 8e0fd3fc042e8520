/*
 * Shows one recipe's details in a Compose screen inside a toolbar layout and turns the view
 * model's one-off events into navigation, sharing, login, notifications and a meal-planner sheet.
 * Callers build the intent with createIntent, which packs a RecipeDetailsArgs extra under "ARGS".
 * The lazy args property reads it back, and the view model factory uses its recipe id and
 * collection. Saved and unsaved events go into notificationController, and its stateFlow is
 * collected while the activity is started and shown in notificationPopup. The popup and login
 * launcher are released in onDestroy, and the activity throws on first use of args if the extra is
 * absent.
 */
package com.renmero.mobile.android.feature.recipes.ui.details

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher
import com.renmero.mobile.android.core.common.toolbar.setupMenu
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.injection.ViewModelFactory
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.ui.SaltTheme
import com.renmero.mobile.android.core.ui.salt.legacy.notification.NotificationData
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.showInActivity
import com.renmero.mobile.android.core.util.archcomponents.EventObserver
import com.renmero.mobile.android.feature.recipes.R
import com.renmero.mobile.android.feature.recipes.databinding.ActivityWithToolbarAndComposeBinding
import com.renmero.mobile.android.feature.recipes.domain.RecipeCollection
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeLaunchParams
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeNavigator
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.BackToHomeEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.LaunchLoginEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.RecipeSavedToastEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.RecipeUnsavedToastEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.ShareRecipeEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.ShopForIngredientsEvent
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel.RecipeDetailsViewModelEvent.ShowMealPlannerDialogFragment
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerBottomSheetDialogFragment
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsActivity
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsComposeActivity
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeIdReference
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import com.renmero.mobile.android.service.analytics.pagevieeventutil.PageViewEventProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class RecipeDetailsActivity :
    Hilt_RecipeDetailsActivity(),
    PageViewEventProvider,
    MealPlannerBottomSheetDialogFragment.DialogListener {

    /**
     * Builds the only intent shape this activity accepts: all three values travel as one
     * parcelable under the "ARGS" key that args reads back.
     */
    companion object {
        @Suppress("LongParameterList")
        fun createIntent(
            context: Context,
            recipeId: RecipeIdReference,
            recipeCollection: RecipeCollection?,
            sourceEventId: UUID? = null,
        ): Intent {
            return Intent(
                context,
                RecipeDetailsActivity::class.java,
            )
                .putExtra("ARGS", RecipeDetailsArgs(recipeId, recipeCollection, sourceEventId))
        }
    }

    /**
     * Shared between handleEvent, which pushes saved or unsaved messages, and setupNotifications,
     * which collects its stateFlow and displays each state.
     */
    private val notificationController = NotificationController()

    /**
     * Parcelize generates the Parcelable code so the whole argument set fits in one extra;
     * sourceEventId is used only for the page view event.
     */
    @Parcelize
    data class RecipeDetailsArgs(
        val recipeId: RecipeIdReference,
        val recipeCollection: RecipeCollection?,
        val sourceEventId: UUID?,
    ) : Parcelable

    /**
     * Read on first access, not at construction, because intent is only usable once the activity
     * is attached. If the extra is missing, checkNotNull throws IllegalStateException with
     * "Missing extra ARGS".
     */
    private val args: RecipeDetailsArgs by lazy {
        checkNotNull(intent?.getParcelableExtra<RecipeDetailsArgs>("ARGS")) { "Missing extra ARGS" }
    }

    /**
     * The viewModels delegate keeps one instance per ViewModelStore, so the factory lambda runs
     * only on first creation and the view model survives rotation. The first read is inside
     * setContent, after super.onCreate, so the injected viewModelFactory is already set.
     */
    private val viewModel: RecipeDetailsViewModel by viewModels {
        ViewModelFactory {
            viewModelFactory.create(
                args.recipeId,
                args.recipeCollection,
            )
        }
    }

    private lateinit var binding: ActivityWithToolbarAndComposeBinding

    @Inject
    lateinit var viewModelFactory: RecipeDetailsViewModel.Factory

    @Inject
    lateinit var recipeToHomeNavigator: RecipeToHomeNavigator

    @Inject
    lateinit var isFeatureEnabled: IsFeatureEnabledUseCase

    @Inject
    lateinit var loginLauncher: AuthenticationLauncher

    @Inject
    lateinit var notificationPopup: NotificationPopup

    /**
     * flowWithLifecycle pauses collection when the activity drops below STARTED and restarts it on
     * return, so the popup is never shown to a stopped activity.
     */
    private fun setupNotifications() {
        lifecycleScope.launch {
            notificationController.stateFlow
                .flowWithLifecycle(lifecycle)
                .collect {
                    showInActivity(notificationPopup, it, lifecycle)
                }
        }
    }

    /**
     * Only SUCCESS notifications are displayed here; any other status is ignored. They go straight
     * to the popup without passing through notificationController.
     */
    override fun showNotification(notificationData: NotificationData) {
        if (notificationData.status == NotificationData.Status.SUCCESS) {
            showInActivity(notificationPopup, notificationData, lifecycle)
        }
    }

    private fun handleEvent(event: RecipeDetailsViewModelEvent) {
        when (event) {
            is ShopForIngredientsEvent -> {
                // The feature flag picks between two shop-for-ingredients screens; both get the
                // same recipe id.
                if (isFeatureEnabled(FeatureFlag.COMPOSE_SHOP_FOR_INGREDIENTS)) {
                    startActivity(ShopForIngredientsComposeActivity.createIntent(this, args.recipeId))
                } else {
                    startActivity(ShopForIngredientsActivity.createIntent(this, args.recipeId))
                }
            }
            is BackToHomeEvent -> {
                // Finishing first removes this screen from the back stack before the home screen
                // is opened.
                finish()
                recipeToHomeNavigator.navigateTo(RecipeToHomeLaunchParams(this))
            }
            is ShareRecipeEvent -> {
                // A plain-text ACTION_SEND carrying the recipe link; wrapping it in a chooser with
                // a null title makes the system ask which app to share with each time.
                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, event.recipeLink)
                    type = "text/plain"
                }
                startActivity(Intent.createChooser(sendIntent, null))
            }
            is LaunchLoginEvent -> loginLauncher.launch(this, 60)
            is RecipeSavedToastEvent -> lifecycleScope.launch {
                // Launched in lifecycleScope so the call is cancelled if the activity is
                // destroyed. Saved messages use SUCCESS status, while unsaved ones below use INFO.
                notificationController.show(NotificationData.Status.SUCCESS, getString(R.string.recipe_details_recipe_saved))
            }
            is RecipeUnsavedToastEvent ->
                lifecycleScope.launch {
                    notificationController.show(NotificationData.Status.INFO, getString(R.string.recipe_details_recipe_unsaved))
                }
            // Matched without "is", so this event is a singleton object. The activity registers
            // itself as the sheet's DialogListener, and "meals" is the fragment tag.
            ShowMealPlannerDialogFragment -> {
                MealPlannerBottomSheetDialogFragment().run {
                    show(supportFragmentManager, "meals")
                    setDialogListener(this@RecipeDetailsActivity)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit and is set here before any other use.
        binding = ActivityWithToolbarAndComposeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(this, getString(R.string.recipe_details_activity_title), true, R.id.recipeDetailsToolbar)

        // Tags the root view with the macroStatusBar id as both key and value.
        binding.root.setTag(R.id.macroStatusBar, R.id.macroStatusBar)

        // This composable is the first to read viewModel, so it triggers creation of both the view
        // model and args.
        binding.composeView.setContent {
            SaltTheme {
                RecipeDetailsScreen(viewModel)
            }
        }

        setupNotifications()

        // LiveData delivers events only while this activity is at least started, and each one is
        // routed through handleEvent.
        viewModel.events.observe(
            this,
            EventObserver {
                handleEvent(it)
            },
        )
    }

    /**
     * The toolbar helper fills the menu, then the default result decides whether it is shown.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        toolbarHelper().setupMenu(
            this,
        )

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Cleanup runs after super.onDestroy and releases the login launcher and the notification
     * popup.
     */
    override fun onDestroy() {
        super.onDestroy()

        loginLauncher.clear()
        notificationPopup.dispose()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up button finishes with any reverse activity transition and returns true to mark
            // the item handled.
            android.R.id.home -> {
                finishAfterTransition()

                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * sourceEventId is null when createIntent was called without one, so the page view then
     * carries no source.
     */
    override fun createPageViewEvent(): PageViewEvent {
        return PageViewEvent(PageId.RECIPE_DETAILS, sourceEventId = args.sourceEventId)
    }
}
