package com.renmero.mobile.android.feature.recipes.ui.details

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeDetails
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.SaveRecipeUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.SearchRecipesUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Saving a recipe from its details: a saved recipe is unsaved with an info message; a logged-out save asks for a login and changes nothing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RecipeSaveRulesTest {

    private val repositoryCalls = mutableListOf<String>()
    private val notifications = mutableListOf<NotificationStatus>()

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    private fun viewModel(saved: Boolean, loggedIn: Boolean): RecipeDetailsViewModel {
        val details = RecipeDetails(
            "Pasta bake", "https://recipes/r1", "Baked pasta", "Chef", OffsetDateTime.parse("2024-05-01T10:00:00Z"),
            RecipeDetails.RecipeImage("https://img/r1", "Pasta"), null, null, null, 30, emptyList(), emptyList(), saved,
        )
        val repository = fake<SearchRepository> { name, _ ->
            if (name == "searchRecipes") details else kotlin.Unit.also { repositoryCalls += name }
        }
        return RecipeDetailsViewModel(
            SavedStateHandle(mapOf("recipeId" to "r1")), fake(), SearchRecipesUseCase(repository), fake(),
            fake { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null }, DateTimeFormatter2(fake(), fake(), fake(), fake()),
            RecipeDetailsEventFactory(),
            SaveRecipeUseCase(repository, fake<AuthPreferences> { name, _ -> name == "isLoggedIn" && loggedIn }),
            RuntimeEnvironment.getApplication().resources, fake(),
            fake<NotificationHandler> { name, args -> if (name == "addNotification") notifications += args!![0] as NotificationStatus; null },
        )
    }

    @Test
    fun aSavedRecipeIsUnsavedWithAnInfoMessage() {
        val viewModel = viewModel(saved = true, loggedIn = true)

        viewModel.onRetry()

        assertEquals(listOf("deleteRecipe", "clearCache"), repositoryCalls)
        assertEquals(listOf(NotificationStatus.INFO), notifications)
        assertEquals(false, viewModel.state.value.recipeDetails?.isSaved)
    }

    @Test
    fun aLoggedOutSaveAsksForALoginAndChangesNothing() {
        val viewModel = viewModel(saved = false, loggedIn = false)

        viewModel.onRetry()

        assertEquals(emptyList<String>(), repositoryCalls)
        assertEquals(emptyList<NotificationStatus>(), notifications)
        assertEquals(RecipeDetailsViewModel.RecipeDetailsEvent.LaunchLoginEvent, viewModel.events.value.getContentIfNotHandled())
        assertEquals(false, viewModel.state.value.recipeDetails?.isSaved)
    }
}
