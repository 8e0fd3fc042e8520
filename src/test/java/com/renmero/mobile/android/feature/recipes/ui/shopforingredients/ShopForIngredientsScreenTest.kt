package com.renmero.mobile.android.feature.recipes.ui.shopforingredients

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
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.lib.product.domain.usecase.LaunchUseCase
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import com.renmero.mobile.android.core.util.archcomponents.EventState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Shop for ingredients: a failed load offers a retry; the reloaded recipe shows an ingredient without products as its empty section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopForIngredientsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun failedLoadRetriesAndShowsTheEmptyIngredient() {
        val loads = ArrayDeque<Any>(listOf(IllegalStateException("down"), IngredientSearchResults("Pesto", listOf(IngredientSearchResults.IngredientResult(SearchIngredient("Basil", "basil"), emptyList())))))
        val asked = mutableListOf<Any?>()
        val repository = Proxy.newProxyInstance(RecipeDetailsRepository::class.java.classLoader, arrayOf(RecipeDetailsRepository::class.java)) { _, _, args ->
            asked += args!![0]
            when (val next = loads.removeFirst()) { is Throwable -> throw next; else -> next }
        } as RecipeDetailsRepository
        val viewModel = ShopForIngredientsViewModel(
            SavedStateHandle(mapOf("recipeId" to "r1")),
            GetRecipeDetailsUseCase(repository),
            object : FilterItemsUseCase { override fun <T> filterItems(list: List<T>): List<T> = list },
            proxy<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            proxy<EventIdProvider> { null },
            proxy<AuthLoginHandler> { null },
            proxy<NotificationHandler> { null },
            proxy<ProductCardContract.ProductCardFactory> { proxy<ProductCardContract> { name -> if (name == "getItemsFlow") MutableStateFlow(EventState<Any>(null)) else null } },
            proxy<ProductCarouselComposable.ProductCarouselFactory> { proxy<ProductCarouselComposable> { null } },
            proxy<LaunchUseCase> { null },
            ShopForIngredientsMapper(proxy<ProductViewMapper> { null }),
        )
        composeRule.setContent { ShopForIngredientsScreen(viewModel, onNavigate = {}, resolveFragment = { Fragment() }) }

        // The error screen clears its children's semantics and carries the retry as its own click action.
        composeRule.onNodeWithTag("shop-for-ingredients-error-screen").performSemanticsAction(SemanticsActions.OnClick)

        val app = RuntimeEnvironment.getApplication()
        composeRule.onNodeWithTag("shop-for-ingredients-success-screen-with-empty-list").assertExists()
        // The empty state's title follows an inline icon, so it is matched as a substring.
        composeRule.onNodeWithText(app.getString(ResourceIds.shop_for_ingredients_empty_title), substring = true).assertExists()
        assertEquals(listOf<Any?>("r1", "r1"), asked)
    }
}
