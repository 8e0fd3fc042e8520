package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The marketing preferences onboarding as the app's onboarding flow opens it when a signed-in user opens the app (the new
 * notification preferences content switched on): the sheet shows the stand-in's onboarding section, and confirming it
 * sends the user's choice to the stand-in and closes the sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class MarketingPreferencesOnboardingJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theOnboardingFlowOpensTheSheetAndConfirmingSendsTheChoice() {
        app.server.state.features += "notification_preferences_new_content"
        val main = app.start()
        val sheet = app.await("the onboarding sheet") {
            main.supportFragmentManager.primaryNavigationFragment?.childFragmentManager?.fragments?.filterIsInstance<MarketingPreferencesOnboardingFragment>()?.firstOrNull()
        }
        app.await("the stand-in's section") { drawnNode { it.text() == "Marketing" } }
        main.tap(app.await("confirm") { drawnNode { it.tag() == "marketing_preferences_onboarding_confirm_button" } })
        app.await("the choice sent") { app.server.received.firstOrNull { it.method == "PUT" && it.path.contains("marketing-preferences") } }
        app.await("the sheet closed") { sheet.takeIf { it.dialog == null || !it.isAdded } }
    }
}
