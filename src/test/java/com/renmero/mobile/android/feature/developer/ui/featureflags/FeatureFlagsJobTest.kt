package com.renmero.mobile.android.feature.developer.ui.featureflags

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.developer.ui.featureflags.models.FeatureFlagKeys
import com.renmero.mobile.android.feature.settings.ui.openSettings
import com.renmero.mobile.android.feature.settings.ui.tapWhenShown
import com.renmero.mobile.android.lib.developer.DeveloperResources
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The developer feature flags sheet as the More page's feature flags entry opens it (shown with the stand-in's user
 * feature flag toggling flag on): a flag's switch changes the flag.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class FeatureFlagsJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aFeatureFlagSwitchedInTheFlagsSheetChanges() {
        app.server.state.features += "user_feature_flag_toggling"
        val main = openSettings(app)
        main.tapWhenShown(app, main.getString(DeveloperResources.clearLabelRes))
        app.await("the feature flags") { main.screen()?.childFragmentManager?.findFragmentByTag("FeatureFlagsBottomSheetFragment") }
        // The first flag's switch (the flags' switches are tagged by the flag's id).
        val switch = app.await("a flag's switch") { main.nodes { it.config.getOrNull(SemanticsProperties.TestTag)?.endsWith(FeatureFlagKeys.INSTANCE.switchKey("")) == true }.firstOrNull() }
        val key = switch.config[SemanticsProperties.TestTag]
        val was = switch.config.getOrNull(SemanticsProperties.ToggleableState)
        main.tap(switch)
        app.await("the flag switched") { main.tagged(key)?.takeIf { it.config.getOrNull(SemanticsProperties.ToggleableState).let { now -> now != null && now != was } } }
    }

    /** The Compose elements (merged) of the activity's window and of its latest dialog's window that [match] picks. */
    private fun Activity.nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        // Drawn as on a device's frame: the Compose host lays out the views it holds (the navigation host's) when it draws.
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
        fun roots(view: View): List<ViewRootForTest> =
            listOfNotNull(view as? ViewRootForTest) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
        return (listOf(window.decorView) + listOfNotNull(ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView))
            .flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }.filter(match)
    }

    private fun Activity.tagged(tag: String) = nodes { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.firstOrNull()
}
