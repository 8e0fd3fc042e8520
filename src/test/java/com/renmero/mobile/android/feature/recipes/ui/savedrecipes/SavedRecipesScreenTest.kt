package com.renmero.mobile.android.feature.recipes.ui.savedrecipes

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.recipes.analytics.DefaultRecipeEventMapper
import com.renmero.mobile.android.feature.recipes.domain.model.RecipeItem
import com.renmero.mobile.android.feature.recipes.domain.model.SavedRecipes
import com.renmero.mobile.android.feature.recipes.domain.repositories.SearchRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSavedRecipesUseCase
import com.renmero.mobile.android.feature.recipes.domain.usecase.ObserveSearchHistoryUseCase
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomeSaveAndShareHandler
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Saved recipes: the error screen's retry loads again; the first page is 50 from offset 0, the next page is asked from
 * the loaded count and appended, unless the saved recipes changed meanwhile (then it starts again from 0).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SavedRecipesScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> proxy(crossinline answer: (String, Array<out Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args -> answer(method.name, args) } as T

    private val pages = mutableListOf<List<Any?>>()
    private val recipes = SavedRecipes(listOf(RecipeItem("r1", "Pesto pasta", 20, "", RecipeItem.Servings(2))), 1)

    /** The view model over a saved-recipes source that answers [loads] in turn (a Throwable is thrown). */
    private fun viewModel(loads: ArrayDeque<Any>, savedChanges: Flow<List<String>> = emptyFlow()): SavedRecipesViewModel {
        val repository = proxy<SearchRepository> { name, args ->
            if (name == "observeSearchHistory") return@proxy savedChanges
            if (name != "getSavedRecipes") return@proxy null
            pages += args!!.take(2)
            when (val next = loads.removeFirst()) { is Throwable -> throw next; else -> next }
        }
        return SavedRecipesViewModel(
            proxy<Navigator> { _, _ -> null },
            GetSavedRecipesUseCase(repository),
            proxy<EventIdProvider> { _, _ -> null },
            proxy<PageViewTracker> { name, _ -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            DefaultRecipeEventMapper(),
            proxy<ContentBlockTracker> { _, _ -> null },
            proxy<DeepLinkLauncher> { _, _ -> null },
            object : LoginUseCase {
                override fun observeAuthState(): Flow<LoginUseCase.AuthState> = emptyFlow()
                override val currentAuthState = LoginUseCase.AuthState.Authenticated
                override suspend fun login(code: String, state: String) = Result.success(Unit)
                override suspend fun login(
                    silent: Boolean, retry: Boolean, fromCache: Boolean,
                    onToken: (suspend (code: String) -> Unit)?, onAuthenticated: (() -> Unit)?,
                ) {}
                override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? = null
                override suspend fun awaitLoginResult() = Result.success(Unit)
            },
            RecipesHomeSaveAndShareHandler(ObserveSearchHistoryUseCase(repository)),
        )
    }

    @Test
    fun retryOnTheErrorScreenLoadsTheRecipesAgain() {
        val viewModel = viewModel(ArrayDeque(listOf(IllegalStateException("down"), recipes)))
        composeRule.setContent { SavedRecipesScreen(viewModel, resolveFragment = { Fragment() }, navigateTo = {}) }

        // The error screen clears its children's semantics and carries the retry as its own click action.
        composeRule.onNodeWithTag("saved-recipes-error-screen").performSemanticsAction(SemanticsActions.OnClick)

        composeRule.onNodeWithText("Pesto pasta").assertExists()
        assertEquals(2, pages.size)
    }

    @Test
    fun aChangeToTheSavedRecipesMakesTheNextLoadStartAgain() {
        val changes = MutableSharedFlow<List<String>>(extraBufferCapacity = 1)
        val second = RecipeItem("r2", "Curry", 40, "", RecipeItem.Servings(4))
        val viewModel = viewModel(ArrayDeque(listOf<Any>(SavedRecipes(recipes.recipes, 2), SavedRecipes(listOf(second), 1))), changes)
        composeRule.waitForIdle()

        changes.tryEmit(listOf("r2"))
        viewModel.onLoadNextPage()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf<Any?>(50, 0), listOf<Any?>(50, 0)), pages)
        assertEquals(listOf("r2"), viewModel.state.value.recipeItems?.map { it.recipeId })
    }

    @Test
    fun theNextPageIsAskedFromTheLoadedCountAndAppended() {
        val second = RecipeItem("r2", "Curry", 40, "", RecipeItem.Servings(4))
        val viewModel = viewModel(ArrayDeque(listOf<Any>(SavedRecipes(recipes.recipes, 2), SavedRecipes(listOf(second), 2))))
        composeRule.waitForIdle()
        assertEquals(true, viewModel.state.value.isLoading)

        viewModel.onLoadNextPage()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf<Any?>(50, 0), listOf<Any?>(50, 1)), pages)
        assertEquals(listOf("r1", "r2"), viewModel.state.value.recipeItems?.map { it.recipeId })
        assertEquals(false, viewModel.state.value.isLoading)
    }
}
