package com.renmero.mobile.android.feature.address.book.ui.universaladdress.add

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormFieldDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDomainToDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.book.domain.usecase.GetAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SaveAddressesUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase2
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationActivity
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.error.UniversalAddressNotFoundActivity
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper
import com.renmero.mobile.android.lib.config.model.ConfigModel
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The universal address form: a deliverable address goes on to the confirmation (its address handed back); an undeliverable one or a failed lookup to the not-found screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class UniversalAddressFormActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    private val app = RuntimeEnvironment.getApplication() as HiltStandInApp
    private val resources = app.resources

    /** Opens the form, types a street and submits; deliverability answers the candidate's lookup. */
    private fun submitted(deliverability: () -> Any): UniversalAddressFormActivity {
        val network = fake<AddressBookNetworkSource2> { name ->
            when (name) {
                "getAddressForm" -> DynamicFormSectionDto("Address", listOf(DynamicFormFieldDto("street", "Street", null, "", null, null, null, null, true)))
                "addressesByForm" -> UniversalAddressDto("cand-1", "", "1 High Street")
                "getDeliverability" -> deliverability()
                else -> null
            }
        }
        val config = fake<ConfigModel> { name -> if (name == "tenantIds") emptyList<String>() else null }
        val repository = AddressBookRepository(
            AddressDomainToDtoMapper(), AddressDtoMapper(), DeliveryAddressMapper(),
            AddressBookNetworkSource(network, DeliveryAddressMapper(), AddressDtoMapper2(resources), AddressErrorMapper(), fake<CheckoutMapper>()),
            config,
        )
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker>()
        app.injectors = listOf(FormActivityComponent::class.java)
        app.inject = {
            BaseActivity_MembersInjector.injectLocaleProvider(it as UniversalAddressFormActivity, LocaleProvider { Locale.UK })
            BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
        }
        app.viewModels = mapOf(
            AddressFormViewModel::class.java to { handle: SavedStateHandle ->
                AddressFormViewModel(
                    handle, UpdateAddressUseCase2(repository), SaveAddressesUseCase(repository), GetAddressUseCase(repository),
                    resources, tracker, AddressAnalytics(tracker, fake<EventIdProvider>(), flags), flags,
                )
            },
        )
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()

        val activity = Robolectric.buildActivity(UniversalAddressFormActivity::class.java, UniversalAddressFormActivity.createIntent(opener, "area-1")).setup().get()
        composeRule.onNodeWithText("Street").performTextInput("1 High Street")
        composeRule.onNodeWithText(resources.getString(ResourceIds.universalAddressFormSubmit)).performClick()
        return activity
    }

    @Test
    fun aDeliverableAddressIsConfirmedAndHandedBack() {
        val activity = submitted { AddressDeliverabilityDto(true) }
        composeRule.waitUntil(5_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val confirmation = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UniversalAddressConfirmationActivity::class.java.name, confirmation.intent.component?.className)
        val address = DeliveryAddress(addressId = "a-5", addressName = "Home", fullAddress = "1 High Street", isDeliverableFromCurrentRegion = true)
        shadowOf(activity).receiveResult(confirmation.intent, Activity.RESULT_OK, Intent().putExtra("_address_result", address))

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("a-5", shadowOf(activity).resultIntent.getParcelableExtra<DeliveryAddress>("_address_result")!!.addressId)
    }

    private fun notFoundScreenOpenedAfter(deliverability: () -> Any): Intent {
        val activity = submitted(deliverability)
        composeRule.waitUntil(5_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(UniversalAddressNotFoundActivity::class.java.name, next.component?.className)
        return next
    }

    @Test
    fun anUndeliverableAddressOpensTheNotFoundScreenAsUndeliverable() {
        assertEquals(false, notFoundScreenOpenedAfter { AddressDeliverabilityDto(false) }.getBooleanExtra("isAddressDeliverable", true))
    }

    @Test
    fun aFailedLookupOpensTheNotFoundScreenAsDeliverable() {
        assertEquals(true, notFoundScreenOpenedAfter { throw IllegalStateException("offline") }.getBooleanExtra("isAddressDeliverable", false))
    }
}
