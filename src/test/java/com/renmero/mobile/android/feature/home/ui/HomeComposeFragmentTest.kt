package com.renmero.mobile.android.feature.home.ui

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.google.firebase.analytics.FirebaseAnalytics
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.lib.address.dds.mini.ui.MiniAddressScreen
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseAnalyticsReporter
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.resources.ResourceMapper
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.home.analytics.HomeAnalyticsEvents
import com.renmero.mobile.android.feature.home.performancemonitoring.HomePerformanceTracker
import com.renmero.mobile.android.feature.home.ui.reducers.HomeReducersModule
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.feature.recipes.data.RecipeApi
import com.renmero.mobile.android.feature.recipes.navigation.RecipesCollectionNavigator
import com.renmero.mobile.android.feature.recipes.navigation.RecipesNavigationHelper
import com.renmero.mobile.android.feature.recipes.ui.homescreen.HomeRecipeHorizontalPagerProviderImpl
import com.renmero.mobile.android.feature.user.data.DefaultUserRepository
import com.renmero.mobile.android.feature.user.data.mapper.UserFieldMapper
import com.renmero.mobile.android.feature.user.data.network.CurrentUserApi
import com.renmero.mobile.android.feature.user.data.network.CurrentUserRepository
import com.renmero.mobile.android.feature.user.data.network.mapper.UserModelMapper
import com.renmero.mobile.android.feature.user.data.preference.UserPreferencesStore
import com.renmero.mobile.android.feature.user.domain.usecase.SyncUserUseCase
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDestination
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.unused
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The main graph's home screen over the stand-in server (its recipe carousel: RecipesJobTest, from the app's start): once
 * the signed-in user's sync stores the stand-in customer's profile, the welcome message greets them by forename; where the
 * app's resources enable it, the legal footer's pharmacy badge opens through the home navigator's badge controller (the home
 * cards and the mini delivery destination selector: HomeJobTest, HomeSignedInJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class HomeComposeFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val flags = IsFeatureEnabledUseCase { enabled -> enabled.all { it == FeatureFlag.RECIPES } }
    private val preferences = AppPreferencesProvider.provide(app, SystemTimeProvider(app))

    @Test
    fun theWelcomeMessageGreetsTheCustomerOnceTheSignedInUserSyncStoresTheirProfile() {
        openHome()
        val auth = stub<AuthPreferences> { it == "isLoggedIn" }
        val api = standInRetrofit(server).create(CurrentUserApi::class.java)
        val firebase = FirebaseAnalyticsReporter(FirebaseAnalytics.getInstance(app), fake())
        val users = DefaultUserRepository(
            UserPreferencesStore(fake(), preferences), CurrentUserRepository(api, UserModelMapper(emptySet()), EventIdProvider { UUID.randomUUID() }, firebase),
            fake(), CoroutineScope(Dispatchers.IO).let { AppCoroutinesScope(it, it, it) }, fake(), UserFieldMapper(), auth,
        )
        runBlocking { SyncUserUseCase(users, auth, flags, emptySet()).execute(true) }
        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("homeWelcomeMessage Alex").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theLegalFootersPharmacyBadgeOpensThePharmacyBadgeWhereTheResourcesEnableIt() {
        val shown = mutableListOf<Any?>()
        openHome(stub { it == "isPharmacyBadgeEnabled" }, fake { name, args -> if (name == "showBadge") shown += args!![1]; null })
        composeRule.onNodeWithTag("home_list").performScrollToNode(hasTestTag("pharmacy_badge_tag"))
        composeRule.onNodeWithTag("pharmacy_badge_tag").performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(HiltHostActivity::class.java), shown.map { it?.javaClass })
    }

    // The main graph's start destination, hosted as the fragment navigator hosts it, over a view model on the stand-in.
    private fun openHome(resources: ResourceMapper = unused(), badge: PharmacyBadgeController = fake(), mini: MiniAddressScreen = fake()): NavHostController {
        val recipes = HomeReducersModule.provideHomeRecipes(HomeReducersModule.provideRecipesRepository(
            standInRetrofit(server).create(RecipeApi::class.java), AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO),
        ))
        // The app's navigator for the recipe collection route, over the main graph.
        val navigator = HomeNavigatorModule.provideHomeContentActions(
            NavigatorRegistry(mapOf(RecipeCollectionDestination::class.java to RecipesCollectionNavigator(RecipesNavigationHelper(fake())))),
            badge, DeepLinkHandler(fake()), AdvertisementActionHandler(fake(), StringToUriMapper(), fake()), fake(), fake(), fake(), fake(), fake(),
        )
        app.injectors = listOf(HomeFragmentInjector::class.java)
        app.inject = {
            (it as HomeComposeFragment).apply {
                propositionSelectorBottomSheetFactory = fake()
                miniDDSFactory = mini
                simplePropositionSelectorFactory = fake()
                productFactory = fake()
                homeCategoriesContent = fake()
                homeRecipeHorizontalPagerProvider = HomeRecipeHorizontalPagerProviderImpl()
                componentPresentationMapper = fake()
                homePresentationMapper = HomeCarouselMapper(app, fake(), fake())
                nextAvailableSlotPresentationMapper = fake()
                slotPresentationMapper = fake()
                loyaltyAmountFormatter = fake()
                resourceMapper = resources
                this.navigator = navigator
                toolbarWithActionBinder = fake()
            }
        }
        app.viewModels = mapOf(HomeViewModel::class.java to { _ ->
            HomeViewModel(
                fake(), PreferenceStore(app, "home-test"), flags, FakePageViewTracker(), EventIdProvider { UUID.randomUUID() },
                HomeAnalyticsEvents(), HomePerformanceTracker(fake()), HomeReducersModule.provideHomeReducers(flags, recipes),
                HomeReducersModule.provideHomeSettings(preferences), { flowOf(FeatureFlagsStatus.Success) },
            )
        })
        val activity = HiltHostActivity.start()
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
        }
        // As the fragment navigator does: the graph's start destination's fragment class.
        val home = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, home).commitNow()
        Navigation.setViewNavController(home.requireView(), nav)
        return nav
    }
}
