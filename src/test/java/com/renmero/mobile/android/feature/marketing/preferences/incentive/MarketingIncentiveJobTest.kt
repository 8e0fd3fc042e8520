package com.renmero.mobile.android.feature.marketing.preferences.incentive

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.marketing.preferences.incentive.ui.MarketingPreferencesDialogIncentiveBottomSheetDialog
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The marketing preferences incentive as a signed-in app start shows it (the onboarding flow's step, with the stand-in's
 * marketing consent dialog flag on): the app permissions page, continue, then the marketing choice; declining it sends
 * the choice to the stand-in and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class MarketingIncentiveJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun decliningTheMarketingChoiceSendsItAndClosesTheSheet() {
        app.server.state.features += "marketing_consent_dialog"
        val main = app.start()
        val sheet = app.await("the incentive sheet") { main.navHostChildren().filterIsInstance<MarketingPreferencesDialogIncentiveBottomSheetDialog>().firstOrNull() }
        app.await("the app permissions page") { sheet.node { it.text() == main.getString(ResourceIds.app_permissions_title) } }

        main.tap(app.await("continue") { sheet.node { it.tag() == "marketing_preferences_app_permissions_continue_button" } })
        main.tap(app.await("the marketing choice") { sheet.node { it.tag() == "marketing_communications_deny_button" } })

        app.await("the choice sent") { app.server.received.firstOrNull { it.method == "PUT" && it.path.contains("marketing-preferences/") } }
        app.await("the sheet closed") { sheet.takeIf { it.dialog == null || !it.isAdded } }
    }

    private fun androidx.fragment.app.FragmentActivity.navHostChildren() =
        supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments.orEmpty()

    /** The first Compose element in the sheet's own window that [match] picks (merged, as a user sees it). */
    private fun DialogFragment.node(match: (SemanticsNode) -> Boolean): SemanticsNode? {
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
        val root = dialog?.window?.decorView ?: return null
        return views(root).filterIsInstance<ViewRootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.firstOrNull(match)
    }

    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString("") ?: ""

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)
}
