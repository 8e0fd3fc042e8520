/*
 * Renders the image detail screen over two images, of which only the first has a caption, and
 * checks the first thumbnail's accessibility description by its test tag.
 */
package com.renmero.mobile.android.feature.product.imagedetails.ui

import android.app.Application
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.onNodeWithTag
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.testing.RegisterComposeHost
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A thumbnail whose image has a caption announces the caption after its position. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageDetailThumbnailCaptionTest {

    private val composeRule = createComposeRule()

    /**
     * RegisterComposeHost is the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun aCaptionedThumbnailAnnouncesItsCaption() {
        val images = listOf(ImageDetailsData("https://img.example/a", "Front"), ImageDetailsData("https://img.example/b"))
        // The screen opens on index 1, the uncaptioned image, so the caption checked belongs to a
        // thumbnail that is not the current one.
        composeRule.setContent { OspThemeContent { ImageDetailScreen(images, 1) } }

        // substring = true because the description also holds the thumbnail's position, not only
        // the caption.
        composeRule.onNodeWithTag(ImageDetailKeys.INSTANCE.thumbnailTestTag(0)).assert(hasContentDescription("Front", substring = true))
    }
}
