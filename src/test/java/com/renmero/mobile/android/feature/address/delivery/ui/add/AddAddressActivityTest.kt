package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.FetchDeliveryAddressUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel as AddAddressFormViewModel

/** Adding a found address: the screen shows the chosen address under the app bar, whose close leaves it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddAddressActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theChosenAddressShowsAndCloseLeaves() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(fake(), DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper>()),
            fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null },
        )
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker>()
        app.injectors = listOf(AddAddressActivityInjector::class.java, AddAddressFragmentInjector::class.java)
        app.inject = {
            if (it is AddAddressActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
            }
        }
        app.viewModels = mapOf(
            AddAddressViewModel::class.java to { handle: SavedStateHandle -> AddAddressViewModel(handle) },
            AddAddressFormViewModel::class.java to { handle: SavedStateHandle ->
                AddAddressFormViewModel(
                    FetchDeliveryAddressUseCase(repository, fake<PropositionsUseCase>()), AddressErrorMapper(), flags,
                    AddressAnalytics(tracker, fake<EventIdProvider>(), flags), tracker, AddressSupplier { AddressFlow.UK_POSTCODE }, handle,
                )
            },
        )
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()

        val activity = Robolectric.buildActivity(AddAddressActivity::class.java, AddAddressActivity.createIntent("1 High Street", "c-1", opener)).setup().get()

        composeRule.onNodeWithText("1 High Street").assertExists()
        composeRule.onNodeWithContentDescription(resources.getString(ResourceIds.closeContentDescription)).performClick()
        assertTrue(activity.isFinishing)
    }
}
