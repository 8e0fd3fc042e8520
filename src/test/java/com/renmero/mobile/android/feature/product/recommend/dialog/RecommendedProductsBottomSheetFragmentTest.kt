package com.renmero.mobile.android.feature.product.recommend.dialog

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.lib.product.card.ProductCardContract
import com.renmero.mobile.android.lib.product.card.ProductCardHandler
import com.renmero.mobile.android.lib.product.recommend.RecommendProductsViewModel
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsQuickAddEnabled
import com.renmero.mobile.android.lib.product.recommend.analytics.RelatedProductsTracker
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import kotlinx.coroutines.Dispatchers
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.testing.fake
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The recommended-products sheet: opened with no recommendations to show, it closes itself. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class RecommendedProductsBottomSheetFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun withoutRecommendationsTheSheetCloses() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(RecommendedProductsBottomSheetComponent::class.java)
        app.viewModels = mapOf(
            RecommendedProductsBottomSheetViewModel::class.java to { handle ->
                RecommendedProductsBottomSheetViewModel(
                    handle, RecommendedProductsUiMapper(stub()), IsQuickAddEnabled { false }, SaltNotificationManager(Dispatchers.Main) { 3000L },
                    RecommendProductsViewModel(RelatedProductsTracker(FakePageViewTracker())), stub(), fake<ProductCardContract.ProductCardFactory> { _, _ -> ProductCardHandler.INSTANCE },
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager
        val sheet = RecommendedProductsBottomSheetFragment().apply {
            arguments = RecommendedProductsBottomSheetFragmentArgs(PageId.PRODUCT_RANGE, null, null).toBundle()
        }

        sheet.show(fm, "recommended")
        fm.executePendingTransactions()
        assertNotNull(sheet.dialog)
        composeRule.waitForIdle()
        fm.executePendingTransactions()

        assertNull(fm.findFragmentByTag("recommended"))
    }
}
