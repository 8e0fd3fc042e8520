/*
 * Signs in, opens settings through openSettings and taps the row labelled with
 * DeveloperResources.toggleLabelRes to reach developer options. It then taps two rows in turn and
 * waits for each dialog fragment to show up in the manager that holds the options fragment. The
 * push dialog is dismissed before the second row is tapped.
 */
package com.renmero.mobile.android.feature.developer.ui.developer

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.developer.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment
import com.renmero.mobile.android.feature.developer.ui.developer.push.PushNotificationTestingDialogFragment
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.developer.DeveloperResources
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The developer options' debug tools rows open their dialogs: the push topic subscriptions and the abandoned basket
 * notification settings.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class DeveloperDialogsJobTest {

    /**
     * Signed in, so the settings reached through openSettings are those of a signed-in user.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theDebugToolsRowsOpenTheirDialogs() {
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(DeveloperResources.toggleLabelRes))
        // The as? cast gives null while some other fragment is on screen, and await keeps waiting
        // until the options fragment is shown.
        val options = app.await("the developer options") { main.screen() as? DeveloperOptionsFragment }
        // The row is found by its displayed text, read from resources so the lookup matches the
        // current locale.
        main.tapWhenShown(app, main.getString(ResourceIds.push_notifications))
        // filterIsInstance(...).firstOrNull() is null until the dialog has been added. Dismissing
        // it leaves only the options showing for the next tap.
        app.await("the push topics dialog") { options.parentFragmentManager.fragments.filterIsInstance<PushNotificationTestingDialogFragment>().firstOrNull() }.dismiss()
        main.tapWhenShown(app, main.getString(ResourceIds.abandonedBasketConfigTitle))
        // Both dialogs are looked up in options.parentFragmentManager, the manager the options
        // fragment itself sits in.
        app.await("the abandoned basket dialog") { options.parentFragmentManager.fragments.filterIsInstance<AbandonedBasketConfigDialogFragment>().firstOrNull() }
    }
}
