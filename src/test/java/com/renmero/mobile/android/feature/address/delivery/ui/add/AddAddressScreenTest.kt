/*
 * Renders AddAddressScreen under Robolectric over a real AddAddressViewModel, use case and
 * repository, with every outside dependency a reflection proxy that answers by method name. Only
 * the network proxy's addAddress matters: it throws the error each test chooses, and the test
 * checks how the screen reacts. A plain exception is expected to surface as the unknown-error
 * text. An ApiException carrying a 400 body with field errors is expected to surface as the
 * nickname field's message alone.
 */
package com.renmero.mobile.android.feature.address.delivery.ui.add

import android.app.Application
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.core.webservices.rest.legacy.KotlinxResponseConverterFactory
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
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import kotlinx.serialization.json.Json
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Response

/** The add-address screen: an international address offers additional info; a failed save shows the unknown error; a server validation error shows its field's message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddAddressScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is in place before the compose rule starts and
     * is torn down after the compose rule ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The same Robolectric resources feed AddressDtoMapper2 and the expected strings, so both
     * resolve to the same text.
     */
    private val resources = RuntimeEnvironment.getApplication().resources

    /**
     * Reified T lets the proxy implement T's interface, and crossinline is needed because answer
     * is called inside the invocation handler lambda. Arguments are ignored. A null answer for a
     * method with a primitive return type makes the proxy throw a NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private fun viewModel(addError: Throwable): AddAddressViewModel {
        // Calling addAddress throws the given error, and every other network method returns null.
        val network = fake<AddressBookNetworkSource2> { name -> if (name == "addAddress") throw addError else null }
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper> { null }),
            fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null },
        )
        // isEnabled and invoke both answer false, so every feature reads as off whichever entry
        // point is called.
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { null }
        // AddressSupplier fixes the flow to INTERNATIONAL. The SavedStateHandle holds the address
        // name and candidate id that the screen opens with.
        val viewModel = AddAddressViewModel(
            FetchDeliveryAddressUseCase(repository, fake<PropositionsUseCase> { null }),
            AddressErrorMapper(), flags,
            AddressAnalytics(tracker, fake<EventIdProvider> { null }, flags), tracker,
            AddressSupplier { AddressFlow.INTERNATIONAL },
            SavedStateHandle(mapOf("args_address_name" to "1 High Street", "args_candidate_id" to "c-1")),
        )
        return viewModel
    }

    @Test
    fun failedSaveShowsTheUnknownError() {
        // IllegalStateException is not an ApiException, so it carries no server body to map.
        val viewModel = viewModel(IllegalStateException("offline"))
        composeRule.setContent { AddAddressScreen(viewModel) }

        composeRule.onNodeWithText("1 High Street").assertExists()
        // The additional info field is expected to be present in the INTERNATIONAL flow.
        composeRule.onNodeWithTag("additional_info_field").assertExists()
        composeRule.onNodeWithTag("add_address_button").performClick()

        val message = resources.getString(ResourceIds.unknownErrorMessage)
        // The save runs asynchronously, so this polls for up to 5000 ms for any node showing the
        // message and throws on timeout.
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText(message)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun aServerValidationErrorShowsTheNicknameMessageUnderItsField() {
        // The body carries two field errors, nickname and postcode. The screen is checked for the
        // app's own nickname string, not the server's text.
        val body = """{"errorMessage":"Invalid","fields":[{"fieldId":"nickname","errorMessage":"Too long"},{"fieldId":"postcode","errorMessage":"x"}]}"""
        // Response.error builds a failed 400 Retrofit response from the body, and
        // ignoreUnknownKeys lets the converter skip JSON keys its model lacks.
        val error = ApiException(Response.error<Any>(400, body.toResponseBody()), KotlinxResponseConverterFactory(Json { ignoreUnknownKeys = true }), null)
        val viewModel = viewModel(error)
        composeRule.setContent { AddAddressScreen(viewModel) }

        composeRule.onNodeWithTag("add_address_button").performClick()

        val message = resources.getString(R.string.add_address_nickname_error)
        composeRule.waitUntil(5_000) { composeRule.onAllNodes(hasText(message)).fetchSemanticsNodes().isNotEmpty() }
        // Once the nickname message shows, neither the additional information error nor the
        // unknown error is on screen, so the field error takes the place of the generic one.
        composeRule.onNodeWithText(resources.getString(R.string.additional_information_error)).assertDoesNotExist()
        composeRule.onNodeWithText(resources.getString(ResourceIds.unknownErrorMessage)).assertDoesNotExist()
    }
}
