/*
 * Runs the whole app under Robolectric against StartedApp's server. The server state is filled in
 * first, then the app starts and a product link is sent to UriInterceptorActivity. Each later step
 * polls with app.await until what it waits for is drawn, and a tap and then an accessibility
 * action carry the flow from the product page to the sheet and out to the apply address.
 */
package com.renmero.mobile.android.feature.instalmentsbop.productdetails

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A product sold on instalments as its user meets it: with instalments on, the product page (opened by a product link)
 * offers its financing plans; the button opens the instalments sheet with the stand-in's plans, whose apply-now link
 * opens the config's instalments address.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class InstalmentsJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theProductPagesPlansOpenTheInstalmentsSheetWhoseLinkOpensTheApplyAddress() {
        // Filled in before app.start(). The product id here is the same one the link below
        // carries, and the config address is the one the last step expects to be opened.
        val s = app.server.state
        s.features += "checkout_payment_instalments"
        s.productFinancingPlans["p-1008"] = listOf("plan-3", "plan-6")
        // Built on the server's own base URL, so the final check compares against exactly this
        // string.
        val apply = "${app.server.baseUrl}instalments/apply"
        s.config["FinancingOptsInstalmentUrl"] = apply
        val main = app.start()
        val res = main.resources
        val link = "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}/${res.getString(R.string.path_route_product_id)}?id=p-1008"
        // The explicit target sends the link to UriInterceptorActivity; app.follow() then gives
        // the screen the link leads to, which is used as page below.
        app.open(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(main, UriInterceptorActivity::class.java))
        val page = app.follow()

        val plans = page.getString(ResourceIds.financingPlansButton)
        // Each await pass returns the plans button node if it is drawn. Otherwise it scrolls the
        // first node that has a vertical scroll range by 600 along y and returns null, so a later
        // pass can find a button that starts out of view.
        page.tap(app.await("the financing plans button") {
            drawnNode { it.text() == plans } ?: null.also {
                drawnNode { SemanticsActions.ScrollBy in it.config && it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
                    ?.config?.get(SemanticsActions.ScrollBy)?.action?.invoke(0f, 600f)
            }
        })
        app.await("the stand-in's plans in the sheet") { drawnNode { "6 months" in it.text() } }
        val applyLabel = page.getString(ResourceIds.instalmentsApplyNowLink)
        // The apply-now link is found as a node that offers a custom accessibility action with its
        // label, and that action is invoked instead of a tap.
        app.await("the apply-now link") { drawnNode { it.config.getOrNull(SemanticsActions.CustomActions)?.any { a -> a.label == applyLabel } == true } }
            .config[SemanticsActions.CustomActions].first { it.label == applyLabel }.action()
        // Each nextStartedActivity call takes one started intent off Robolectric's queue, so
        // successive polls pass over other intents until one has the apply address as its data.
        app.await("the apply address opened") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.dataString == apply }
        }
    }
}
