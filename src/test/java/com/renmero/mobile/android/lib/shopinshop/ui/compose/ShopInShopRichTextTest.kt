/*
 * Composes shopInShopRichText with one html, then changes the html state while the item id stays
 * the same. It then finds the WebView under the Compose host view and checks, through
 * Robolectric's WebView shadow, the html the WebView was last given.
 */
package com.renmero.mobile.android.lib.shopinshop.ui.compose

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.h3
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.r
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.test.junit4.createComposeRule
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.core.ui.utils.ProvideImpressionFastState
import com.renmero.mobile.android.testing.RegisterComposeHost
import java.util.UUID
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The shop-in-shop rich text: a new html for the same item reaches the WebView. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShopInShopRichTextTest {

    private val composeRule = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    /**
     * Searches depth-first in child order and returns the first WebView found, or null when the
     * tree has none; it never looks inside a WebView's own children.
     */
    private fun View.findWebView(): WebView? = when (this) {
        is WebView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findWebView() }.firstOrNull()
        else -> null
    }

    @Test
    fun aChangedHtmlIsLoadedIntoTheWebView() {
        val html = mutableStateOf("<p>first</p>")
        // Captured from LocalView during composition; reading it before setContent has composed
        // throws UninitializedPropertyAccessException.
        lateinit var host: View
        composeRule.setContent {
            host = LocalView.current
            OspThemeContent {
                ProvideImpressionFastState(mutableStateOf<UUID?>(null)) {
                    ShopInShopRichTextKt.shopInShopRichText(
                        html.value, "rich-text-1", h3.of(PaddingValues()), { _: Any? -> }, {}, r.of(currentComposer), 0,
                    )
                }
            }
        }
        // The change is made on the UI thread after the first composition, so it arrives as a
        // recomposition with the same "rich-text-1" id.
        composeRule.runOnIdle { html.value = "<p>second</p>" }
        composeRule.waitForIdle()

        // The !! throws if no WebView is attached under the host view.
        val loaded = shadowOf(host.findWebView()!!).lastLoadDataWithBaseURL.data
        // The check uses contains rather than equals, since the loaded data may wrap the html; the
        // loaded text serves as the failure message.
        assertTrue(loaded, loaded.contains("<p>second</p>"))
    }
}
