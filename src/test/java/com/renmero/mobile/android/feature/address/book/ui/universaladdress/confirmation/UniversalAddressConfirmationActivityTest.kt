package com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseRejectionException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.FetchDeliveryAddressUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Response

/** Confirming a found address: the named address is added and handed back to the form; a rejected add shows the error dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UniversalAddressConfirmationActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val resources = app.resources

    /** Opens the confirmation for a found candidate, its add going to [network], and names the address Home. */
    private fun openAndAdd(network: AddressBookNetworkSource2): UniversalAddressConfirmationActivity {
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper>()),
            fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null },
        )
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker>()
        app.injectors = listOf(ConfirmationActivityComponent::class.java)
        app.inject = {
            BaseActivity_MembersInjector.injectLocaleProvider(it as UniversalAddressConfirmationActivity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
        }
        app.viewModels = mapOf(
            ConfirmAddressViewModel::class.java to { handle: SavedStateHandle ->
                ConfirmAddressViewModel(
                    handle, resources, AppCoroutinesDispatchers(Dispatchers.Main, Dispatchers.Default, Dispatchers.Default),
                    FetchDeliveryAddressUseCase(repository, fake<PropositionsUseCase>()), tracker,
                    AddressAnalytics(tracker, fake<EventIdProvider>(), flags), flags, AddressSupplier { AddressFlow.INTERNATIONAL },
                )
            },
        )
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        UniversalAddressConfirmationActivity.start(com.renmero.mobile.android.feature.address.book.domain.model.AddressCandidate("cand-1", "1 High Street", "Edit"), opener, 5)

        val activity = Robolectric.buildActivity(UniversalAddressConfirmationActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()
        composeRule.onNodeWithText(resources.getString(ResourceIds.addressNameFieldLabel)).performTextInput("Home")
        composeRule.onNodeWithText(resources.getString(R.string.add)).performClick()
        return activity
    }

    @Test
    fun theNamedAddressIsAddedAndHandedBack() {
        val added = DeliveryAddressDto("a-7", "1 High Street", null, "Home", null, false, null, null, true)
        val activity = openAndAdd(fake { name -> if (name == "addAddress") added else null })
        // The add runs on a background dispatcher; its result reaches the activity through the main looper.
        composeRule.waitUntil(5_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("a-7", shadowOf(activity).resultIntent.getParcelableExtra<DeliveryAddress>("_address_result")!!.addressId)
    }

    @Test
    fun aRejectedAddShowsItsMessageInTheErrorDialogUntilItsButtonClosesIt() {
        val rejection = ResponseRejectionException(Response.error<Any>(422, "".toResponseBody()), null, null)
        val activity = openAndAdd(fake { name -> if (name == "addAddress") throw rejection else null })
        val message = resources.getString(ResourceIds.addressRejectedErrorMessage)
        composeRule.waitUntil(5_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            composeRule.onAllNodesWithText(message).fetchSemanticsNodes().isNotEmpty()
        }

        composeRule.onNodeWithText(resources.getString(ResourceIds.SERVER_ERROR)).performClick()

        composeRule.onNodeWithText(message).assertDoesNotExist()
        assertFalse(activity.isFinishing)
    }
}
