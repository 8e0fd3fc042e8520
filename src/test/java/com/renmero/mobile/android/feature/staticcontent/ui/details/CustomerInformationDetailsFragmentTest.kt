package com.renmero.mobile.android.feature.staticcontent.ui.details

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent
import com.renmero.mobile.android.lib.staticcontent.domain.usecase.FetchAssetUseCase
import com.renmero.mobile.android.testing.FakePageViewTracker
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import com.renmero.mobile.android.testing.stub
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The static content page loads the page its arguments name and reports a page view once it is shown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class CustomerInformationDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun theFragmentLoadsItsPageAndReportsAPageView() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val fetched = mutableListOf<String>()
        val pageViews = mutableListOf<PageViewEvent>()
        app.injectors = listOf(CustomerInformationDetailsInjector::class.java)
        app.viewModels = mapOf(
            StaticContentDetailsViewModel::class.java to { handle ->
                StaticContentDetailsViewModel(
                    object : FetchAssetUseCase {
                        override suspend fun execute(path: String): Result<StaticContent, Throwable> {
                            fetched += path
                            return Result.Failure(IllegalStateException())
                        }
                    },
                    stub(), StringToUriMapper(), FakePageViewTracker { pageViews += it }, stub(), stub(), stub { -1 },
                    DetailsNavigationHandler(stub(), stub()), stub(), stub { if (it == "getHostUrl") "https://host" else null },
                    handle, CustomerInformationDetailsViewModels(),
                )
            },
        )
        val fm = HiltHostActivity.start().supportFragmentManager

        val fragment = CustomerInformationDetailsFragment().apply { arguments = CustomerInformationDetailsFragmentArgs(contentPageId = "p7").toBundle() }
        fm.beginTransaction().add(android.R.id.content, fragment).commitNow()
        composeRule.waitForIdle()

        assertEquals(listOf("p7"), fetched)
        composeRule.onNodeWithTag("customer_information_detail_error").assertExists()
        assertEquals(1, pageViews.size)
    }
}
