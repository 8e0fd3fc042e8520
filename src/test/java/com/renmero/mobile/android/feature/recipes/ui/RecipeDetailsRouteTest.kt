package com.renmero.mobile.android.feature.recipes.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.FragmentNavigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.recipes.analytics.event.RecipeItemViewEvent
import com.renmero.mobile.android.feature.recipes.data.CategoryMapper
import com.renmero.mobile.android.feature.recipes.data.InstructionMapper
import com.renmero.mobile.android.feature.recipes.data.RecipeApi
import com.renmero.mobile.android.feature.recipes.data.RecipeDetailMapper
import com.renmero.mobile.android.feature.recipes.data.RecipeInfoMapper
import com.renmero.mobile.android.feature.recipes.data.RecipeRepositoryImpl
import com.renmero.mobile.android.feature.recipes.data.RecipeUpdateTrigger
import com.renmero.mobile.android.feature.recipes.data.ReviewMapper
import com.renmero.mobile.android.feature.recipes.data.ServingMapper
import com.renmero.mobile.android.feature.recipes.data.ShoppingListMapper
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveRecipeUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SearchRecipesUseCase
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToRecipeDetailsNavigator
import com.renmero.mobile.android.feature.recipes.navigation.RecipesNavigationHelper
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsEventFactory
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollection
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import java.time.ZoneId
import java.util.Locale
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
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
 * A recipe opened from within recipes: the navigator's main-graph destination is the recipes host, which, given the
 * navigator's arguments, starts on the recipe's details loaded from the stand-in server (recipe id and collection read
 * from the route); saving it there saves it on the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RecipeDetailsRouteTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val server = LocalServer().start()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theNavigatorOpensTheHostOnTheRecipesDetailsAndSavingReachesTheServer() {
        val repository = RecipeRepositoryImpl(
            standInRetrofit(server).create(RecipeApi::class.java), RecipeInfoMapper(), RecipeDetailMapper(InstructionMapper(), CategoryMapper()),
            ShoppingListMapper(InstructionMapper(), CategoryMapper()), ServingMapper(InstructionMapper()), ReviewMapper(InstructionMapper()),
            RecipeUpdateTrigger(), AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.IO, Dispatchers.IO),
        )
        val pageViews = MutableSharedFlow<PageViewIdRecord>(replay = 1)
        val tracker = object : PageViewTracker {
            override fun createPageViewId(initialEvent: PageViewEvent) = UUID.randomUUID().also { pageViews.tryEmit(PageViewIdRecord(it, initialEvent.pageId!!, null)) }
            override fun getCurrentPageViewId(): UUID? = null
            override fun getLastPageViewId(): UUID? = null
            override fun getEventFlow() = pageViews
            override fun setEventListener(tracker: Function1<in UUID, out AnalyticsEvent>?) {}
        }
        val views = CopyOnWriteArrayList<RecipeItemViewEvent>()
        val time = fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null }
        val formatter = DateTimeFormatter2({ Locale.UK }, fake<DateAndTimePresentationFormat>(), time, object : AlternatePronunciationString.Factory {
            override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
        })
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(RecipesNavHostFragmentInjector::class.java)
        app.viewModels = mapOf(RecipeDetailsViewModel::class.java to { handle -> RecipeDetailsViewModel(
            handle, fake(), SearchRecipesUseCase(repository), fake { _, args -> views += args!![0] as RecipeItemViewEvent; UUID.randomUUID() },
            tracker, formatter, RecipeDetailsEventFactory(), SaveRecipeUseCase(repository, fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }),
            app.resources, fake(), fake(),
        ) })
        val activity = HiltHostActivity.start()
        val from = HostFragment().also { activity.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val nav = NavHostController(activity).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(from.requireView(), this)
        }
        val collection = RecipeCollection("rc-quick", "Quick meals")

        RecipeToRecipeDetailsNavigator(RecipesNavigationHelper(fake())).navigate(RecipeDetailsParams(from, "r-1", collection, UUID.randomUUID()))
        // As the fragment navigator does: the destination's fragment class, given the entry's arguments.
        val host = activity.supportFragmentManager.fragmentFactory.instantiate(activity.classLoader, (nav.currentDestination as FragmentNavigator.Destination).className)
        host.arguments = nav.currentBackStackEntry!!.arguments
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, host).commitNow()

        composeRule.waitUntil(15_000) { composeRule.onAllNodesWithText("Tomato pasta").fetchSemanticsNodes().isNotEmpty() }
        composeRule.onNodeWithText("200 g penne pasta").assertExists()
        composeRule.waitUntil(15_000) { views.isNotEmpty() }
        assertEquals("r-1" to collection, views.last().recipeId to views.last().recipeCollection)

        composeRule.onNodeWithTag("save-recipe").performScrollTo().performClick()
        composeRule.waitUntil(15_000) { "r-1" in server.state.savedRecipeIds }
        assertEquals(listOf("v1/recipes/r-1/save"), server.received.filter { it.method == "PUT" }.map { it.path })
    }
}
