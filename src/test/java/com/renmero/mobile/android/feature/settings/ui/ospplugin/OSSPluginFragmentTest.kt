package com.renmero.mobile.android.feature.settings.ui.ospplugin

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import com.renmero.mobile.android.testing.HiltHostActivity
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The open-source licences page reads the bundled library data (res/raw/aboutlibraries.json) and shows its list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class OSSPluginFragmentTest {

    @get:Rule
    val composeRule = createEmptyComposeRule()

    @Test
    fun thePageShowsTheBundledLibraryList() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        app.injectors = listOf(OSSPluginFragmentInjector::class.java)
        val activity = HiltHostActivity.start()

        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OSSPluginFragment()).commitNow()
        composeRule.waitForIdle()

        // The bundled data is a neutral placeholder (no libraries), so only the list itself is checked, not its rows.
        composeRule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.CollectionInfo)).assertExists()
    }
}
