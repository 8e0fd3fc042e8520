package com.renmero.mobile.android.feature.staticcontent.ui.details.compose

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsViewModels
import com.renmero.mobile.android.feature.staticcontent.ui.details.DetailsNavigationHandler
import com.renmero.mobile.android.feature.staticcontent.ui.details.StaticContentDetailsViewModel
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator
import com.renmero.mobile.android.lib.shopinshop.ui.ShopInShopUiMapper
import com.renmero.mobile.android.lib.staticcontent.analytics.StaticContentTracker
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchPageUseCase
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The static content details screen: a page that fails to load shows the error screen, whose button loads it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomerInformationDetailsScreenTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    private inline fun <reified T> proxy(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> answer(method.name) } as T

    @Test
    fun aFailedPageShowsTheErrorScreenAndRetryLoadsItAgain() {
        var fetches = 0
        val viewModel = StaticContentDetailsViewModel(
            object : FetchAssetUseCase {
                override suspend fun execute(path: String): Result<StaticContent, Throwable> {
                    fetches++
                    return Result.Failure(IllegalStateException())
                }
            },
            proxy<FetchPageUseCase> { null },
            StringToUriMapper(),
            proxy<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null },
            proxy<EventIdProvider> { null },
            proxy<ContentBlockTracker> { null },
            proxy<StaticContentTracker> { -1 },
            DetailsNavigationHandler(proxy<DeepLinkLauncher> { null }, proxy<ShopInShopFragmentNavigator> { null }),
            proxy<ShopInShopUiMapper> { null },
            proxy<ConfigModel> { name -> if (name == "getHostUrl") "https://host" else null },
            SavedStateHandle(mapOf("contentPageId" to "p2")),
            CustomerInformationDetailsViewModels(),
        )

        composeRule.setContent { CustomerInformationDetailsScreen(viewModel, resolveFragment = { error("no navigation expected") }) }

        composeRule.onNodeWithTag("customer_information_detail_error").assertExists()
        val retry = ApplicationProvider.getApplicationContext<Application>().getString(R.string.dfRetryBtn)
        composeRule.onNodeWithText(retry).performClick()
        composeRule.waitForIdle()
        assertEquals(2, fetches)
    }
}
