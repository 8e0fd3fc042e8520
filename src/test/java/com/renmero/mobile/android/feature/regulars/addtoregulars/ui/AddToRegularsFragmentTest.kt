package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.SetRegularFrequencyUseCase
import com.renmero.mobile.android.feature.regulars.common.ui.model.RegularsFrequencyMapper
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
import com.renmero.mobile.android.lib.regulars.ProductPicker
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.fake
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The add-to-regulars sheet as the app opens it: it shows the product of its arguments, and adding hands the created regular to its host and closes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddToRegularsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun addingReturnsTheRegularToTheHostAndCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val zero = Money.zero(CurrencyUnit.EUR)
        val product = ProductItem(
            productId = "p1", retailerProductId = "p1", placementTrackId = null, description = "Milk", productSize = "",
            isFeatured = false, price = Price(null, null, finalCost = zero, originalCost = zero), grossPrice = null,
            isFavorite = false, isInList = false, quantityRestrictionGroup = null, brand = "", timeRestriction = null,
            inCurrentCatalog = true, imageIds = emptyList(), guaranteedProductLife = null, available = true,
            basketInfo = BasketInfo(0, false), isCatchWeightItem = false, depositPrice = null,
            additionalProductCharge = null, crossSell = false, taxCodes = emptyList(), numberOfAlternatives = 0,
            isVerifiedPurchase = false, categoryPath = emptyList(),
        )
        val useCase = object : SetRegularFrequencyUseCase {
            override suspend fun invoke(p0: ProductItem, p1: Regular): Any = p0
        }
        val money = fake<MoneyFormatter> { name, _ -> if (name == "formatMoneyAsDecimal") "1.00" else null }
        app.injectors = listOf(AddToRegularsFragmentInjector::class.java)
        app.viewModels = mapOf(
            AddToRegularsViewModel::class.java to { handle ->
                AddToRegularsViewModel(
                    handle, RegularsItemMapper(app.resources, fake(), money, ProductSummaryMapper(null, null)), useCase,
                    RegularsFrequencyMapper(), app.resources, fake(), object : FlowUseCase { override fun invoke() = MutableStateFlow(true) },
                    fake(), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fm = activity.supportFragmentManager
        val results = mutableListOf<Any?>()
        fm.setFragmentResultListener("AddToRegularsRequest", activity) { _, bundle -> results += bundle.get("AddToRegularsResult") }

        AddToRegularsFragment.newInstance(AddToRegularsArgs(product, null, null)).show(fm, "regulars")
        fm.executePendingTransactions()
        composeRule.waitForIdle()
        composeRule.onNodeWithText("Milk").assertExists()
        composeRule.onNodeWithTag("AddToRegulars_Add").performScrollTo().performClick()
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        assertEquals(listOf(ProductPicker.PickerResult.Created(product)), results)
        assertNull(fm.findFragmentByTag("regulars"))
    }
}
