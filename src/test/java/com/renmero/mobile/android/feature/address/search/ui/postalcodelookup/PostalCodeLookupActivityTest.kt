package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormActivity
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSource
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.SaltNotificationManager
import com.renmero.mobile.android.testing.HiltStandInApp
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The postcode lookup: manual entry opens the address form, and the form's address is handed back to the opener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class PostalCodeLookupActivityTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Test
    fun theFormsAddressIsHandedBack() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        val resources = app.resources
        val flags = fake<IsFeatureEnabledUseCase> { name -> if (name == "isEnabled" || name == "invoke") false else null }
        val tracker = fake<PageViewTracker>()
        app.injectors = listOf(PostalCodeLookupActivityInjector::class.java, PostalCodeLookupFragmentInjector::class.java)
        app.inject = {
            if (it is PostalCodeLookupActivity) {
                BaseActivity_MembersInjector.injectLocaleProvider(it, LocaleProvider { Locale.UK })
                BaseActivity_MembersInjector.injectToolbarBinder(it, fake<ToolbarWithActionBinder>())
            }
        }
        app.viewModels = mapOf(
            PostalCodeLookupViewModel::class.java to { handle: SavedStateHandle ->
                PostalCodeLookupViewModel(
                    resources, AddressLookupUseCase(fake<AddressSearchSource> { emptyList<Any>() }, AddressSupplier { AddressFlow.UK_POSTCODE }),
                    fake<ConfigModel> { name -> if (name == "getPostcodeRegex") "[A-Z0-9 ]+" else null }, tracker, fake<EventIdProvider>(),
                    AddressAnalytics(tracker, fake<EventIdProvider>(), flags), flags, SaltNotificationManager(Dispatchers.Main) { 3000L }, handle,
                )
            },
        )
        val opener = Robolectric.buildActivity(Activity::class.java).setup().get()
        PostalCodeLookupActivity.startForResult(opener, 7)
        val activity = Robolectric.buildActivity(PostalCodeLookupActivity::class.java, shadowOf(opener).nextStartedActivity).setup().get()

        composeRule.onNodeWithText(resources.getString(R.string.postcode_lookup_manual_input_button)).performClick()
        composeRule.waitForIdle()
        val form = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UniversalAddressFormActivity::class.java.name, form.intent.component?.className)
        val address = DeliveryAddress(addressId = "a-3", addressName = "Home", fullAddress = "1 High Street", isDeliverableFromCurrentRegion = true)
        shadowOf(activity).receiveResult(form.intent, Activity.RESULT_OK, Intent().putExtra("_address_result", address))
        composeRule.waitForIdle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("a-3", shadowOf(activity).resultIntent.getParcelableExtra<DeliveryAddress>("_address_result")!!.addressId)
    }
}
