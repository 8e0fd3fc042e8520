package com.renmero.mobile.android.feature.product.list.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.product.list.ui.mapper.ProductListStateMapper
import com.renmero.mobile.android.lib.basket.domain.usecase.FilterItemsUseCase
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.domain.usecase.ProductListUseCase
import com.renmero.mobile.android.lib.advertisement.ui.mapper.IngridModuleGridMapper
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The product range page: it asks for the products of its arguments, and after a failed load its retry asks again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class ProductRangeFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun aFailedLoadOfTheRangeIsRetried() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val requested = mutableListOf<List<String>>()
        val products = fake<ProductListUseCase> { _, args -> requested += (args!![0] as List<String>); Result.Failure(IllegalStateException("offline")) }
        app.injectors = listOf(ProductRangeFragmentInjector::class.java)
        app.inject = {
            ProductRangeFragmentFields.setProductCardFactory(it as ProductRangeFragment, stub())
            ProductRangeFragmentFields.setAdvertisementMapper(it, IngridModuleGridMapper())
        }
        app.viewModels = mapOf(
            ProductListViewModel::class.java to { handle ->
                ProductListViewModel(
                    products, ProductListStateMapper(fake<FilterItemsUseCase> { _, args -> args!![0] }), FakePageViewTracker(), stub(), stub(), handle,
                    fake<ProductCardContract.ProductCardFactory> { _, _ -> ProductCardHandler.INSTANCE },
                )
            },
        )
        val fragment = ProductRangeFragment().apply { arguments = ProductRangeFragmentArgs(arrayOf("p1", "p2")).toBundle() }

        HiltHostActivity.start().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.onNodeWithText("emptyListAction").performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(listOf("p1", "p2"), listOf("p1", "p2")), requested)
    }
}
