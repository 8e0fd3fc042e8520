/*
 * Drives the universal address form screen under Robolectric with a real AddressFormViewModel, use
 * cases and AddressBookRepository, replacing only the outer dependencies with reflection proxies
 * built by fake. The shared network proxy records the area id of each form request in formRequests
 * and throws on the first one. The first test therefore sees the load error, runs its retry and
 * then finds the server's field. The second test passes its own network proxy that always returns
 * a two-field form and records every other call in sent, so a submit that reached the network
 * would show up there.
 */
package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import com.renmero.mobile.android.core.ui.OspThemeContent
import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performSemanticsAction
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldValidationDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SaveAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The universal address form: a failed form load offers a retry, which shows the server's fields; the field rules stop a submit. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UniversalAddressFormScreenTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it is set up before the compose rule starts and is
     * torn down after the compose rule finishes.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Robolectric's application resources, used both by the mappers and to look up the localized
     * strings the assertions search for.
     */
    private val resources = RuntimeEnvironment.getApplication().resources
    /**
     * Area ids passed to getAddressForm, in call order; its size also tells the network proxy
     * whether the current request is the first.
     */
    private val formRequests = mutableListOf<String?>()

    /**
     * Builds an implementation of interface T that routes every call to answer with the method
     * name and arguments, passing an empty array when a call has no arguments.
     * java.lang.reflect.Proxy only implements interfaces, so T must be one.
     */
    private inline fun <reified T> fake(crossinline answer: (String, Array<Any?>) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
            answer(m.name, args ?: emptyArray())
        } as T

    /**
     * One text field with id street and label Street, whose trailing argument is true where the
     * optional zip field in the second test has false.
     */
    private val section = DynamicFormSectionDto(
        "Address",
        listOf(DynamicFormFieldDto("street", "Street", null, "", null, null, null, null, true)),
    )

    /**
     * Only getAddressForm gets an answer; every other method returns null.
     */
    private val network = fake<AddressBookNetworkSource2> { name, args ->
        if (name == "getAddressForm") {
            // args[0] is the requested area id, which is area-1 because of the SavedStateHandle
            // built in viewModel.
            formRequests += args[0] as String?
            // The first request fails, the retry gets the form.
            if (formRequests.size == 1) throw IllegalStateException("offline") else section
        } else {
            null
        }
    }

    /**
     * Wires the real repository and use cases around the proxies; the network parameter lets a
     * test swap in its own getAddressForm answer.
     */
    private fun viewModel(network: AddressBookNetworkSource2 = this.network): AddressFormViewModel {
        // Only tenantIds gets a value, an empty list; every other config getter returns null.
        val config = fake<ConfigModel> { name, _ -> if (name == "tenantIds") emptyList<String>() else null }
        // The network proxy sits under AddressBookNetworkSource, so the view model's form loads
        // reach it through the repository.
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(),
            AddressDtoMapper(),
            DeliveryAddressMapper(),
            AddressBookNetworkSource(
                network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(),
                fake<CheckoutMapper> { _, _ -> null },
            ),
            config,
        )
        // Flags read as off whether they are queried through isEnabled or invoke, so the screen
        // takes its flag-off paths.
        val flags = fake<IsFeatureEnabledUseCase> { name, _ -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker> { _, _ -> null }
        // areaLookupId is the id the form is requested for, as the two recorded area-1 requests in
        // the first test show.
        return AddressFormViewModel(
            SavedStateHandle(mapOf("areaLookupId" to "area-1")),
            UpdateAddressUseCase2(repository),
            SaveAddressesUseCase(repository),
            GetAddressUseCase(repository),
            resources,
            tracker,
            AddressAnalytics(tracker, fake<EventIdProvider> { _, _ -> null }, flags),
            flags,
        )
    }

    @Test
    fun failedLoadOffersARetryThatShowsTheFormFields() {
        // Built before setContent because the screen takes this instance; the first getAddressForm
        // call throws, so the screen first shows the load error.
        val viewModel = viewModel()
        composeRule.setContent { OspThemeContent { UniversalAddressFormScreen(onBackClick = {}, viewModel = viewModel) } }

        // The error screen replaces its children's semantics with one node: "title. message", whose
        // click action is the retry.
        val error = resources.getString(ResourceIds.genericErrorTitle) + ". " + resources.getString(ResourceIds.addressFormLoadError)
        // Running OnClick on the merged node triggers the retry, whose second getAddressForm call
        // returns section.
        composeRule.onNodeWithContentDescription(error).performSemanticsAction(SemanticsActions.OnClick)

        composeRule.onNodeWithText("Street").assertExists()
        // Exactly two requests, both for area-1: the failed load and the retry, with no further
        // request once the form shows.
        assertEquals(listOf<String?>("area-1", "area-1"), formRequests)
    }

    @Test
    fun aBlankRequiredFieldAndAMalformedOneShowTheirMessagesAndNothingIsSent() {
        // Names of every network call other than getAddressForm; still empty after submit means
        // nothing was sent.
        val sent = mutableListOf<String>()
        // Street is required and left blank, and zip carries a five-digit pattern with its own
        // message, so each field fails a different rule.
        val form = DynamicFormSectionDto(
            "Address",
            listOf(
                DynamicFormFieldDto("street", "Street", null, "", null, null, null, null, true),
                DynamicFormFieldDto("zip", "Zip", null, "", null, null, null, listOf(DynamicFormFieldValidationDto("[0-9]{5}", "Five digits")), false),
            ),
        )
        // Unlike the default proxy this one never throws, so the form shows on the first load
        // without a retry.
        val viewModel = viewModel(fake { name, _ -> if (name == "getAddressForm") form else null.also { sent += name } })
        composeRule.setContent { OspThemeContent { UniversalAddressFormScreen(onBackClick = {}, viewModel = viewModel) } }

        // Two digits do not match [0-9]{5}, so only the pattern's message should appear for zip.
        composeRule.onNodeWithText("Zip").performTextInput("12")
        composeRule.onNodeWithText(resources.getString(ResourceIds.universalAddressFormSubmit)).performClick()

        // The blank street field produces the required message from resources.
        composeRule.onNodeWithText(resources.getString(ResourceIds.requiredFieldMessage)).assertExists()
        composeRule.onNodeWithText("Five digits").assertExists()
        assertEquals(emptyList<String>(), sent)
    }
}
