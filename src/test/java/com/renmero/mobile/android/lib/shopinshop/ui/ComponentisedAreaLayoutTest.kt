/*
 * Renders componentisedAreaLayout with two components inside the theme and an impression state,
 * then waits for composition to settle. It then looks for one tile per component by a test tag
 * built from the component's id.
 */
package com.renmero.mobile.android.lib.shopinshop.ui

import android.app.Application
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.common.domain.model.shopinshop.Component
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentLayout
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentType
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A componentised area lays its components out in rows of the layout's column count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ComponentisedAreaLayoutTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule: it is applied before
     * the compose rule starts and undone after it ends.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * The id fills both leading fields and the link, so the tile tags checked below depend only on
     * it; the type is the enum's first constant.
     */
    private fun component(id: String) = Component(
        id, id, ComponentType.values().first(), ComponentLayout.EIGHT_ITEMS, "shop://$id", "Label $id", "", "",
        description = "", destinationLinkType = "", publishedTimestamp = "", altText = "",
    )

    @Test
    fun eachComponentGetsATile() {
        composeRule.setContent {
            OspThemeContent {
                // The impression state starts out holding null.
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    ComponentisedGridKt.componentisedAreaLayout(
                        "s1", listOf(component("c1"), component("c2")), ComponentLayout.EIGHT_ITEMS, 0f,
                        {}, {}, { null }, r.of(currentComposer), 0,
                    )
                }
            }
        }
        composeRule.waitForIdle()

        // Each tag is "media_navigation_" followed by the component id.
        composeRule.onNodeWithTag("media_navigation_c1").assertExists()
        composeRule.onNodeWithTag("media_navigation_c2").assertExists()
    }
}
