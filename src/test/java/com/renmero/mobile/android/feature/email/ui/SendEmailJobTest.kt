package com.renmero.mobile.android.feature.email.ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.LayoutIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.email.navigation.SendEmailNavigatorImpl
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/** The send email sheet, opened on the started app's main screen by the app's send email navigator: its title and types. */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class SendEmailJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theSheetShowsItsTitleAndTypes() {
        val main = app.start()
        SendEmailNavigatorImpl().showSendEmailSheet(main)
        app.await("the sheet's title") { main.shown(main.getString(ResourceIds.sendEmailTitle)) }
        app.await("the first type") { main.shown(main.resources.getStringArray(LayoutIds.send_email_type_names).first()) }
    }

    /** Whether the activity's window or its latest dialog's window shows [text]. */
    private fun Activity.shown(text: String): Unit? {
        fun roots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return Unit.takeIf {
            (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
                .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .any { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        }
    }
}
