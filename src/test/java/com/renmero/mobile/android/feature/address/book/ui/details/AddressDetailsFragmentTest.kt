package com.renmero.mobile.android.feature.address.book.ui.details

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.AddAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SelectAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The address details screen shows the address it was opened with and records the address summary page view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddressDetailsFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theAddressIsShownAndItsSummaryPageViewRecorded() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val pageViews = mutableListOf<PageViewEvent>()
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        val recordingTracker = object : PageViewTracker by tracker {
            override fun createPageViewId(initialEvent: PageViewEvent): UUID = UUID.randomUUID().also { pageViews += initialEvent }
        }
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(
                fake<AddressBookNetworkSource2> { null }, DeliveryAddressMapper(), AddressDtoMapper2(app.resources),
                AddressErrorMapper(), fake<CheckoutMapper> { null },
            ),
            fake<ConfigModel> { name -> if (name == "tenantIds" || name == "getTenantIds") emptyList<String>() else null },
        )
        val propositions = fake<PropositionsUseCase> { null }
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        app.injectors = listOf(AddressDetailsInjector::class.java)
        app.viewModels = mapOf(
            AddressDetailsViewModel::class.java to { handle ->
                AddressDetailsViewModel(
                    handle, UpdateAddressUseCase(repository, propositions), SelectAddressUseCase(repository, propositions),
                    recordingTracker, flags, AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags), fake<EventIdProvider> { null },
                    AddAddressUseCase(repository), SaltNotificationManager(Dispatchers.Unconfined) { 0L },
                )
            },
        )
        val activity = HiltHostActivity.start()
        val fragment = AddressDetailsFragment().apply {
            arguments = AddressDetailsFragmentArgs(DeliveryAddress("a1", "1 Example Road, Leeds", "Home")).toBundle()
        }

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        composeRule.onNodeWithText("1 Example Road, Leeds").assertExists()
        assertEquals(PageId.ADDRESS_SUMMARY, pageViews.single().pageId)
    }
}
