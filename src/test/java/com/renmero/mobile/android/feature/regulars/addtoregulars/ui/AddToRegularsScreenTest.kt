package com.renmero.mobile.android.feature.regulars.addtoregulars.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.BasketInfo
import com.renmero.mobile.android.core.common.domain.model.Price
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.Regular
import com.renmero.mobile.android.core.ui.AppTheme
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.SetRegularFrequencyUseCase
import com.renmero.mobile.android.feature.regulars.common.ui.model.RegularsFrequencyMapper
import com.renmero.mobile.android.lib.common.network.UrlBuilder
import com.renmero.mobile.android.lib.product.domain.usecase.ActionUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.FlowUseCase
import com.renmero.mobile.android.lib.product.ui.mapper.ProductSummaryMapper
import com.renmero.mobile.android.lib.regulars.ProductPicker
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The add-to-regulars sheet: the chosen quantity and frequency are saved and the created regular goes back as the sheet's result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddToRegularsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun addingSavesTheChosenRegularAndReturnsIt() {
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
        val saved = mutableListOf<Regular>()
        val useCase = object : SetRegularFrequencyUseCase {
            override suspend fun invoke(p0: ProductItem, p1: Regular): Any {
                saved += p1
                return p0
            }
        }
        val money = Proxy.newProxyInstance(MoneyFormatter::class.java.classLoader, arrayOf(MoneyFormatter::class.java)) { _, method, _ -> if (method.name == "formatMoneyAsDecimal") "1.00" else null } as MoneyFormatter
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val resources = activity.resources
        val viewModel = AddToRegularsViewModel(
            SavedStateHandle(mapOf("argData" to AddToRegularsArgs(product, null, null))),
            RegularsItemMapper(resources, stub<UrlBuilder>(), money, ProductSummaryMapper(null, null)),
            useCase,
            RegularsFrequencyMapper(),
            resources,
            stub<RegularsAnalytics>(),
            object : FlowUseCase { override fun invoke() = MutableStateFlow(true) },
            stub<ActionUseCase>(),
            SaltNotificationManager(Dispatchers.Unconfined) { 0L },
        )
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        val results = mutableListOf<Any?>()
        activity.supportFragmentManager.setFragmentResultListener("AddToRegularsRequest", activity) { _, bundle ->
            results += bundle.get("AddToRegularsResult")
        }
        var closed = 0

        composeRule.setContent {
            AppTheme { AddToRegularsScreen(onBack = { closed++ }, fragmentProvider = { fragment }, viewModel = viewModel) }
        }
        composeRule.onNodeWithTag("AddToRegulars_Increase").performScrollTo().performClick()
        composeRule.onNodeWithTag("AddToRegulars_Frequency_Monthly").performScrollTo().performClick()
        composeRule.onNodeWithTag("AddToRegulars_Add").performScrollTo().performClick()
        composeRule.waitForIdle()

        assertEquals(listOf(Regular(Regular.Frequency.MONTHLY, 2)), saved)
        assertEquals(listOf(ProductPicker.PickerResult.Created(product)), results)
        assertEquals(1, closed)
    }
}
