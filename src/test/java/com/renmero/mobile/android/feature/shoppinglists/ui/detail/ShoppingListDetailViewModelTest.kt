/*
 * Builds a ShoppingListDetailViewModel on one ShoppingListsRepository built by fake. It answers
 * refreshList with a one-product list, observeSummaries with an empty flow, and addItem with
 * whatever result viewModel() was given. The detail mapper uses the app's productCardMapper with
 * quick add on and a DateTimeFormatter2 fixed to the UK locale and the Europe/London zone, and
 * every feature flag check answers false. Main is Unconfined, so loading and addToBasket finish
 * within the call and the state and result flows can be read right after.
 */
package com.renmero.mobile.android.feature.shoppinglists.ui.detail

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.util.AlternatePronunciationString
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormat
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.AddShoppingListToBasketResult
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.LoadShoppingListUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ObserveSummariesUseCase
import com.renmero.mobile.android.feature.shoppinglists.domain.usecase.ShoppingListWithBannerUseCase
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.mapper.ShoppingListDetailMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.feature.product.card.ui.mapper.productCardMapper
import com.renmero.mobile.android.lib.product.ui.model.ProductUIModel
import com.renmero.mobile.android.lib.product.ui.model.sampleProductUIModel
import com.renmero.mobile.android.testing.fake
import java.time.OffsetDateTime
import java.time.ZoneId
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListDetailViewModelTest {

    @Before
    fun setUp() = Dispatchers.setMain(Dispatchers.Unconfined)

    @After
    fun tearDown() = Dispatchers.resetMain()

    /**
     * added is what the repository's addItem returns; it defaults to null for tests that never add
     * to the basket.
     */
    private fun viewModel(added: AddShoppingListToBasketResult? = null): ShoppingListDetailViewModel {
        val resources = RuntimeEnvironment.getApplication().resources
        val item = sampleProductUIModel("Milk").product
        // The list has id "list1", which matches the listId in the saved state, and holds a single
        // Milk product.
        val list = ShoppingList(
            "list1", "Weekly", 1, 0, Money.zero(CurrencyUnit.EUR), OffsetDateTime.now(), emptyList(), listOf(item), null, null,
        )
        // Every method not named here answers null.
        val repository = fake<ShoppingListsRepository> { name, _ ->
            when (name) {
                "refreshList" -> list
                "observeSummaries" -> emptyFlow<Any>()
                "addItem" -> added
                else -> null
            }
        }
        // The app's card mapper, with quick add on as for the page: the card shows quick add exactly when the page asks for it.
        val productMapper = productCardMapper(RuntimeEnvironment.getApplication(), quickAdd = { true })
        val formatter = DateTimeFormatter2(
            { Locale.UK }, fake<DateAndTimePresentationFormat>(),
            fake<TimeProvider> { name, _ -> if (name == "systemZone") ZoneId.of("Europe/London") else null },
            object : AlternatePronunciationString.Factory {
                override fun create(asWritten: String, asPronounced: CharSequence) = AlternatePronunciationString(asWritten, asPronounced)
            },
        )
        // Every feature flag check answers false.
        val noFlags = fake<com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase> { _, _ -> false }
        return ShoppingListDetailViewModel(
            SavedStateHandle(mapOf("listId" to "list1")),
            ShoppingListWithBannerUseCase(repository, noFlags, fake()),
            LoadShoppingListUseCase(repository, fake()),
            resources,
            object : FilterItemsUseCase {
                // The identity filter lets every list item through to the UI.
                override fun <T> filterItems(list: List<T>): List<T> = list
            },
            fake(), fake(), fake(),
            ObserveSummariesUseCase(repository),
            fake(),
            fake<ProductCardContract.ProductCardFactory> { _, _ -> fake<ProductCardContract>() },
            { true },
            { false },
            DetailActionHandler(resources, fake(), fake(), fake()),
            ShoppingListDetailMapper(resources, fake { _, _ -> "" }, formatter, noFlags, productMapper),
        )
    }

    @Test
    fun `a product changed in the basket keeps the list's quick-add flag, not the pharmacy badge`() {
        val viewModel = viewModel()
        // In the initial state the only card shows quick add, as the mapper set it.
        assertEquals(listOf(true), viewModel.state.value.shoppingListUIData!!.products.map { it.buttonsUIModel.showQuickAdd })

        // observeChanges is given a transform of the current products; here it marks each one as
        // having 1 unit in the basket.
        viewModel.observeChanges { products -> products.map { it.copy(basketInfo = BasketInfo(1, false)) } }

        val products: List<ProductUIModel> = viewModel.state.value.shoppingListUIData!!.products
        assertEquals(1, products.single().product.basketInfo.itemQuantity)
        // After the change the quick-add flag is still true, so the update must keep
        // buttonsUIModel rather than rebuild it from the changed product.
        assertEquals(listOf(true), products.map { it.buttonsUIModel.showQuickAdd })
    }

    @Test
    fun `adding the list to the basket opens the basket only when every item was added`() {
        // The third argument is empty here, and adding the list is expected to go straight to the
        // basket.
        val viewModel = viewModel(AddShoppingListToBasketResult(1, 1, emptyList<Any>(), listOf("Milk")))
        viewModel.addToBasket(UUID.randomUUID())
        assertEquals(DetailAction.GoToBasket, viewModel.result.value.getContentIfNotHandled())

        val partial = AddShoppingListToBasketResult(1, 2, listOf("Bread"), listOf("Milk"))
        // A second view model is built, because each one is fixed to the addItem answer it was
        // created with.
        val other = viewModel(partial)
        other.addToBasket(UUID.randomUUID())
        // With "Bread" in the third argument, the action is GoToMissingItems carrying the whole
        // result, and loading is cleared afterwards.
        assertEquals(DetailAction.GoToMissingItems(partial), other.result.value.getContentIfNotHandled())
        assertEquals(false, other.state.value.loading)
    }
}
