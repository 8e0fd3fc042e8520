package com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The universal address "learn more" page: it fetches the configured page and shows its title. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UniversalAddressLearnMoreActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun thePageShowsTheFetchedContentOfTheConfiguredPage() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val requested = mutableListOf<String>()
        val fetch = object : FetchAssetUseCase {
            override suspend fun execute(path: String): Result<StaticContent, Throwable> {
                requested += path
                return Result.Success(StaticContent(title = "Where we deliver", htmlContent = "<p>Everywhere</p>"))
            }
        }
        val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigModel::class.java)) { _, m, _ ->
            if (m.name == "getUniversalAddressLearnMorePageId") "ua-learn-more" else null
        } as ConfigModel
        val toolbar = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ToolbarWithActionBinder::class.java)) { _, _, _ -> null } as ToolbarWithActionBinder
        app.injectors = listOf(ActivityInjector::class.java)
        app.inject = {
            BaseActivity_MembersInjector.injectLocaleProvider(it as UniversalAddressLearnMoreActivity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(it, toolbar)
        }
        app.viewModels = mapOf(UniversalAddressLearnMoreViewModel::class.java to { _ -> UniversalAddressLearnMoreViewModel(app.resources, fetch, config) })

        Robolectric.buildActivity(UniversalAddressLearnMoreActivity::class.java).setup()
        composeRule.waitForIdle()

        assertEquals(listOf("ua-learn-more"), requested)
        composeRule.onNodeWithText("Where we deliver").assertExists()
    }
}
