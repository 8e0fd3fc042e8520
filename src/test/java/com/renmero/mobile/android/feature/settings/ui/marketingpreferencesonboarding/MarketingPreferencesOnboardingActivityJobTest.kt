package com.renmero.mobile.android.feature.settings.ui.marketingpreferencesonboarding

import com.renmero.mobile.android.feature.authentication.sso.openSignInPage
import com.renmero.mobile.android.feature.authentication.sso.signInFrom
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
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
 * The marketing preferences onboarding screen as a sign-in opens it: a signed-out user logs in from the More page, the
 * sign-in page's redirect signs the user in, and once the user's state is refreshed the sign-in handler fetches the
 * stand-in's onboarding section and opens the onboarding; its close icon closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class MarketingPreferencesOnboardingActivityJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aSignInOpensTheOnboardingAndItsCloseIconClosesIt() {
        app.server.state.features += "notification_preferences_new_content"
        val (main, page) = app.openSignInPage()
        app.signInFrom(main, page)

        val started = app.await("the onboarding started") {
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == MarketingPreferencesOnboardingActivity::class.java.name }
        }
        val onboarding = app.open(started)
        onboarding.tap(app.await("the close icon") { drawnNode { it.tag() == "marketing_preferences_onboarding_close_icon" } })
        app.await("the onboarding closed") { onboarding.takeIf { it.isFinishing } }
    }
}
