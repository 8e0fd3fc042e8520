package com.renmero.mobile.android.feature.address.book.ui.list

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Rule
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.ClearAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.ObserveAddressesUseCase
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.feature.config.ConfigReader
import com.renmero.mobile.android.feature.config.data.ConfigProvider
import com.renmero.mobile.android.feature.config.data.ConfigRepository
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.lib.contentblock.ui.ContentBlockTracker
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config


/** The address book screen: it lists the saved addresses, and when they can't be loaded it shows the address error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class AddressListFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private val resources = RuntimeEnvironment.getApplication().resources

    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel(maxAddresses: Int, network: AddressBookNetworkSource2 = fake { null }): AddressListViewModel = viewModel(
        network,
        fake<ConfigModel> { name ->
            when (name) {
                "getMaxAddresses" -> maxAddresses
                "tenantIds", "getTenantIds" -> emptyList<String>()
                else -> null
            }
        },
    )

    private fun viewModel(network: AddressBookNetworkSource2, config: ConfigModel): AddressListViewModel {
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(
                network, DeliveryAddressMapper(), AddressDtoMapper2(resources),
                AddressErrorMapper(), fake<CheckoutMapper> { null },
            ),
            config,
        )
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { name -> if (name == "getEventFlow") emptyFlow<Any>() else null }
        return AddressListViewModel(
            config, ClearAddressesUseCase(repository), AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags), flags,
            AddressSupplier { AddressFlow.UK_POSTCODE }, resources, fake<NotificationHandler> { null },
            fake<ContentBlockTracker> { null }, tracker, ObserveAddressesUseCase(repository),
            AddressListActionHandler(fake<Navigator> { null }, fake<DeepLinkLauncher> { null }),
        )
    }

    @Test
    fun aFailedLoadShowsTheAddressError() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(AddressListComponent::class.java)
        app.viewModels = mapOf(AddressListViewModel::class.java to { _ -> viewModel(maxAddresses = 10) })
        val activity = HiltHostActivity.start()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddressListFragment()).commitNow()

        composeRule.onNodeWithText(app.getString(R.string.addresses_error_label)).assertExists()
    }

    @Test
    fun theSavedAddressesAreListed() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val saved = DeliveryAddressDto("a-1", "1 High Street", null, null, null, true, null, null, true)
        app.injectors = listOf(AddressListComponent::class.java)
        app.viewModels = mapOf(
            AddressListViewModel::class.java to { _ ->
                viewModel(maxAddresses = 10, network = fake { name -> if (name == "getAddresses") listOf(saved) else null })
            },
        )
        val activity = HiltHostActivity.start()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, AddressListFragment()).commitNow()

        composeRule.onNodeWithText("1 High Street", substring = true).assertExists()
    }
}
