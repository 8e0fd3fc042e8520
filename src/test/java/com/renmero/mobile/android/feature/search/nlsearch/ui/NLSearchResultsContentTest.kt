package com.renmero.mobile.android.feature.search.nlsearch.ui

import android.app.Application
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.lib.product.carousel.ProductCarouselComposable
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** NL results that came back empty show the empty state, whose button opens product browsing. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NLSearchResultsContentTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private val calls = mutableListOf<String>()
    private val listener = object : NLSearchResultsListener {
        override fun onBackPressed() { calls += "back" }
        override fun onLoadMore() { calls += "regular" }
        override fun onProductSelected(product: NLSearchResultItemUIModel) { calls += "toggle" }
        override fun onRetryClicked() { calls += "browse" }
        override fun onSeeAllClicked(subquery: String, subqueryPos: Int, carouselPos: Int) { calls += "viewed" }
        override fun onSubqueryAdded(subquery: String, subqueryPos: Int) { calls += "seeAll" }
        override fun onSubqueryRemoved(subquery: String) { calls += "survey" }
    }

    @Test
    fun anEmptyResultOffersProductBrowsing() {
        val carousel = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProductCarouselComposable::class.java)) { _, _, _ -> null } as ProductCarouselComposable
        composeRule.setContent {
            OspThemeContent {
                NLSearchResultsContent(
                    state = NLSearchResultsState.ScreenState.Success(emptyList(), showRegularSearchButton = false, surveyLink = null),
                    searchTerm = "pasta dinner",
                    carouselBuilder = carousel,
                    pageUuid = mutableStateOf<UUID?>(null),
                    listener = listener,
                )
            }
        }

        composeRule.onNodeWithText(RuntimeEnvironment.getApplication().getString(R.string.nl_search_browse_products)).performClick()

        assertEquals(listOf("browse"), calls)
    }
}
