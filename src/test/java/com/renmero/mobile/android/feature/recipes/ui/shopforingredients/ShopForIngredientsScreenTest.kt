/*
 * Renders ShopForIngredientsScreen over a real ShopForIngredientsViewModel whose recipe repository
 * is a reflection proxy serving queued results in call order. Every other dependency is a proxy
 * answering each method by name (mostly with null), a pass-through filter, or the app's own card
 * and carousel code. The test depends on the first load failing so the error screen appears,
 * triggers the retry from that screen, and expects the second load's empty ingredient to produce
 * the empty-list success screen.
 */
package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.feature.product.carousel.ProductCarouselFactoryImpl
import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.feature.recipes.domain.model.IngredientSearchResults
import com.renmero.mobile.android.feature.recipes.domain.model.SearchIngredient
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeDetailsRepository
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeDetailsUseCase
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardPresenterFactory

/** Shop for ingredients: a failed load offers a retry; the reloaded recipe shows an ingredient without products as its empty section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopForIngredientsScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RuleChain sets RegisterComposeHost up before the compose rule and tears it down after it, so
     * the host stays in place for the whole composition.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Arguments are ignored, and answer sees only the method name. T is reified so its class is
     * known at run time when the proxy is built.
     */
    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    /**
     * Holds the first argument of each repository call, in call order.
     */
    private val asked = mutableListOf<Any?>()

    /**
     * The screen's view model over the recipe loads [loads] (a Throwable fails); its product cards are the app's ProductCardPresenter,
     * in the app's product carousels, drawn by the app's card mapper.
     */
    private fun viewModel(vararg loads: Any): ShopForIngredientsViewModel {
        // One entry is taken per repository call, whatever method is called; a call beyond the
        // entries makes removeFirst throw NoSuchElementException.
        val queue = ArrayDeque(loads.toList())
        val repository = Proxy.newProxyInstance(RecipeDetailsRepository::class.java.classLoader, arrayOf(RecipeDetailsRepository::class.java)) { _, _, args ->
            asked += args!![0]
            // A Throwable entry is thrown from the proxy so the use case sees a failed load; any
            // other entry is returned as the result.
            when (val next = queue.removeFirst()) { is Throwable -> throw next; else -> next }
        } as RecipeDetailsRepository
        // The same card mapper feeds both the carousel factory and ShopForIngredientsMapper, so
        // the mapped sections and the carousels draw cards alike.
        val cardMapper = productCardMapper(RuntimeEnvironment.getApplication())
        val cards = productCardPresenterFactory(RuntimeEnvironment.getApplication().resources)
        // The recipeId in the SavedStateHandle is what the repository receives. The filter returns
        // its list unchanged, and the page view tracker's getEventFlow gives an empty flow so it
        // can be collected without producing events.
        return ShopForIngredientsViewModel(
            SavedStateHandle(mapOf("recipeId" to "r1")),
            GetRecipeDetailsUseCase(repository),
            object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list },
            proxy<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            proxy<EventIdProvider> { null },
            proxy<AuthLoginHandler> { null },
            proxy<NotificationHandler> { null },
            cards,
            ProductCarouselFactoryImpl(cardMapper),
            proxy<LaunchUseCase> { null },
            ShopForIngredientsMapper(cardMapper),
        )
    }

    @Test
    fun failedLoadRetriesAndShowsTheEmptyIngredient() {
        // The first load throws; the second returns the recipe Pesto with one ingredient, Basil,
        // whose product list is empty.
        val viewModel = viewModel(IllegalStateException("down"), IngredientSearchResults("Pesto", listOf(IngredientSearchResults.IngredientResult(SearchIngredient("Basil", "basil"), emptyList()))))
        composeRule.setContent { ShopForIngredientsScreen(viewModel, onNavigate = {}, resolveFragment = { Fragment() }) }

        // The error screen clears its children's semantics and carries the retry as its own click action.
        composeRule.onNodeWithTag("shop-for-ingredients-error-screen").performSemanticsAction(SemanticsActions.OnClick)

        val app = RuntimeEnvironment.getApplication()
        // An ingredient with no products leads to the success screen's empty-list variant, not to
        // the error screen.
        composeRule.onNodeWithTag("shop-for-ingredients-success-screen-with-empty-list").assertExists()
        // The empty state's title follows an inline icon, so it is matched as a substring.
        composeRule.onNodeWithText(app.getString(ResourceIds.shop_for_ingredients_empty_title), substring = true).assertExists()
        // Two requests for r1: the failed load and the retry.
        assertEquals(listOf<Any?>("r1", "r1"), asked)
    }
}
