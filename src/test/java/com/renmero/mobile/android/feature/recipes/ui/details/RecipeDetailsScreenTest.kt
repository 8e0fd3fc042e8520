package com.renmero.mobile.android.feature.recipes.ui.details

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveRecipeUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SearchRecipesUseCase
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.RegisterComposeHost
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The recipe details screen shows the loaded recipe; its save button saves the recipe (and says so), and its
 * shop-for-ingredients button opens that page for the recipe.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeDetailsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun savingAndShoppingFromTheLoadedRecipe() {
        val details = RecipeDetails(
            "Pasta bake", "https://recipes/r1", "Baked pasta", "Chef", OffsetDateTime.parse("2024-05-01T10:00:00Z"),
            RecipeDetails.RecipeImage("https://img/r1", "Pasta"), null, null, null, 30, emptyList(), emptyList(), false,
        )
        val repositoryCalls = mutableListOf<String>()
        val repository = fake<SearchRepository> { name, _ ->
            repositoryCalls += name
            if (name == "searchRecipes") details else kotlin.Unit
        }
        val notifications = mutableListOf<NotificationStatus>()
        val notificationHandler = fake<NotificationHandler> { name, args ->
            if (name == "addNotification") notifications += args!![0] as NotificationStatus
            null
        }
        val time = fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null }
        val formatter = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(), time,
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        val viewModel = RecipeDetailsViewModel(
            SavedStateHandle(mapOf("recipeId" to "r1")), fake(), SearchRecipesUseCase(repository), fake(),
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null }, formatter, RecipeDetailsEventFactory(),
            SaveRecipeUseCase(repository, fake<AuthPreferences> { name, _ -> name == "isLoggedIn" }),
            RuntimeEnvironment.getApplication().resources, fake(), notificationHandler,
        )
        val destinations = mutableListOf<RecipesDestinations>()

        composeRule.setContent {
            RecipeDetailsScreen(viewModel, { Fragment() }, { destinations += it })
        }
        composeRule.onNodeWithText("Pasta bake").assertExists()

        composeRule.onNodeWithTag("save-recipe").performScrollTo().performClick()
        composeRule.waitForIdle()
        assertEquals(listOf("searchRecipes", "getRecipe", "clearCache"), repositoryCalls)
        assertEquals(listOf(NotificationStatus.SUCCESS), notifications)
        assertEquals(true, viewModel.state.value.recipeDetails?.isSaved)

        composeRule.onNodeWithTag("recipe-details-shop-for-ingredients").performScrollTo().performClick()
        composeRule.waitForIdle()
        assertEquals(listOf(RecipesDestinations.ShopForIngredients("r1")), destinations)
    }
}
