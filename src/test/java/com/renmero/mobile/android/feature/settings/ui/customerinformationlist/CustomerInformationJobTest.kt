/*
 * Drives the whole app, started signed in by the StartedApp rule, from the More page into the
 * customer information list and on to its rows. openCustomerInformation opens settings, taps the
 * row titled by customerInformationTitle and waits for the list fragment, then returns the
 * activity so each test continues from there. Each app.await is given a block that yields null
 * until the expected screen, request or node appears, so the awaits follow the order in which the
 * UI must reach each state.
 */
package com.renmero.mobile.android.feature.settings.ui.customerinformationlist

import androidx.compose.ui.semantics.SemanticsProperties
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.settings.ui.drawn
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.ospplugin.OSSPluginFragment
import com.renmero.mobile.android.feature.settings.ui.showingTag
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Customer information as a signed-in user opens it from the More page: a page the list shows from the stand-in opens
 * its details with the stand-in's content; its open source licences row opens the licences list.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class CustomerInformationJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aListedPageOpensWithTheStandInsContent() {
        val main = openCustomerInformation()
        main.tapWhenShown(app, "Privacy policy")
        app.await("the page's details") { main.screen() as? CustomerInformationDetailsFragment }
        // Looks through the requests app.server received for a GET whose path ends with /privacy;
        // firstOrNull yields null until one arrives.
        app.await("the page's content from the stand-in") { app.server.received.firstOrNull { it.method == "GET" && it.path.endsWith("/privacy") } }
        // takeIf yields the activity only once no node tagged as loading is showing.
        app.await("the page loaded") { main.takeIf { it.showingTag("customer_information_detail_loading") == null } }
        // After loading, neither the error tag nor the not-found tag may show; the elvis lets one
        // assertNull cover both.
        assertNull(main.showingTag("customer_information_detail_error") ?: main.showingTag("customer_information_detail_not_found"))
    }

    @Test
    fun theLicencesRowOpensTheLicencesList() {
        val main = openCustomerInformation()
        main.tapWhenShown(app, main.getString(R.string.core_open_source_licences))
        app.await("the licences page") { main.screen() as? OSSPluginFragment }
        // The licences list counts as drawn once any drawn node carries CollectionInfo in its
        // semantics config.
        app.await("the licences list") { main.drawn().nodes { SemanticsProperties.CollectionInfo in it.config }.firstOrNull() }
    }

    /**
     * Shared first steps of both tests; returns the activity with the customer information list as
     * its current screen.
     */
    private fun openCustomerInformation(): MainActivity {
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(ResourceIds.customerInformationTitle))
        app.await("the customer information list") { main.screen() as? CustomerInformationListFragment }
        return main
    }
}
