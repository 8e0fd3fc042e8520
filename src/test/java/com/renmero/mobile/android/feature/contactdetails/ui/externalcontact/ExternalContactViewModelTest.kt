/*
 * Drives ExternalContactViewModel through its real loader and repository. Only the URL API, the
 * page view tracker and tracing are replaced. In one test the API returns a management link and in
 * the other it throws, and each test checks the event the view model publishes afterwards.
 */
package com.renmero.mobile.android.feature.contactdetails.ui.externalcontact

import com.renmero.mobile.android.feature.contactdetails.data.ContactDetailsRepository
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsUrlApi
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.dto.ExternalContactManagementUrlDto
import com.renmero.mobile.android.feature.contactdetails.domain.ContactDetailsLoader
import com.renmero.mobile.android.feature.contactdetails.performancemonitoring.ContactDetailsPerformanceMonitor
import com.renmero.mobile.android.lib.performancemonitoring.SpanEvent
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport
import com.renmero.mobile.android.lib.performancemonitoring.Tracing
import com.renmero.mobile.android.testing.FakePageViewTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test

@OptIn(ExperimentalCoroutinesApi::class)
class ExternalContactViewModelTest {

    private val tracker = FakePageViewTracker()

    /**
     * This tracing records nothing and reports no span as active, so the performance monitor has
     * no effect on the result.
     */
    private val tracing = object : Tracing {
        override fun finishSpan(span: SpanReport) {}
        override fun isTracing(span: String): Boolean = false
        override fun recordMetric(name: String, event: SpanEvent) {}
        override fun startSpan(span: SpanReport, parent: String?, detached: Boolean) {}
    }

    /**
     * Builds the loader chain over the given API on each call, so each test chooses its own
     * response.
     */
    private fun viewModel(api: ContactDetailsUrlApi) =
        ExternalContactViewModel(ContactDetailsLoader(ContactDetailsRepository(api)), tracker, ContactDetailsPerformanceMonitor(tracing))

    @Before
    fun setUp() {
        // Main is replaced with an unconfined test dispatcher so that coroutines started on it run
        // eagerly. That lets the state be read right after loadExternalUrl returns.
        Dispatchers.setMain(UnconfinedTestDispatcher())
    }

    @After
    fun tearDown() {
        // Restores Main so that later tests do not keep the test dispatcher.
        Dispatchers.resetMain()
    }

    @Test
    fun theManagementLinkIsOpenedWithItsRedirectUrl() {
        val viewModel = viewModel(object : ContactDetailsUrlApi {
            override suspend fun getManagementUrl() = ExternalContactManagementUrlDto("https://manage.example", "https://back.example")
        })

        // No waiting follows, so the result must already be in the state.
        viewModel.loadExternalUrl()

        // Both the management URL and the redirect URL from the response go into the event, in the
        // same order.
        assertEquals(ExternalContactEvent.OnReceivedUrl("https://manage.example", "https://back.example"), viewModel.state.value.value)
    }

    @Test
    fun aFailedLookupShowsTheError() {
        val viewModel = viewModel(object : ContactDetailsUrlApi {
            // The API throws instead of returning a DTO.
            override suspend fun getManagementUrl(): ExternalContactManagementUrlDto = throw IllegalStateException("offline")
        })

        viewModel.loadExternalUrl()

        // The failure becomes the OnError event rather than escaping the call.
        assertEquals(ExternalContactEvent.OnError, viewModel.state.value.value)
    }
}
