/*
 * Uses an activity-backed compose rule so Robolectric's shadow of that activity can capture the
 * camera intent the sheet launches and feed its result back. StateRestorationTester sets the
 * content, so the test can save and restore the sheet's state between the launch and the result,
 * which is when the target file has to be remembered.
 */
package com.renmero.mobile.android.feature.product.reviews.write.upload.ui

import android.Manifest
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.StateRestorationTester
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.renmero.mobile.android.core.ui.OspThemeContent
import com.renmero.mobile.android.feature.product.reviews.data.ReviewImageProcessor
import com.renmero.mobile.android.feature.product.reviews.write.viewmodel.state.WriteProductReviewImage
import com.renmero.mobile.android.testing.RegisterComposeHost
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The review image upload sheet's camera action: with the camera permission granted, the capture goes into a file of
 * the review cache folder shared through the "<package>.provider.product" FileProvider, and a successful capture
 * closes the sheet and hands that image on, even when the sheet's state was saved and restored while the camera was open.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReviewImageUploadContentTest {

    private val composeRule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(RegisterComposeHost).around(composeRule)

    @Test
    fun cameraCaptureGoesThroughTheProductFileProviderAndIsHandedOn() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the click, so the camera action goes straight to the capture intent; the
        // test expects no permission request.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // The same cache folder passed to the sheet is later compared with the parent of the
        // captured file.
        val directory = ReviewImageProcessor(app, Json).cacheDirectory
        var dismissed = false
        var captured: WriteProductReviewImage? = null
        val tester = StateRestorationTester(composeRule)
        tester.setContent {
            OspThemeContent {
                ReviewImageUploadContent(directory, 3, { dismissed = true }, {}, { captured = it }, {})
            }
        }

        composeRule.onNodeWithText(app.getString(com.renmero.mobile.android.core.ResourceIds.reviewImageUploadCamera))
            .performClick()

        // The intent the sheet started for a result; its output Uri is where the camera app is
        // told to write.
        val capture = shadowOf(composeRule.activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        @Suppress("DEPRECATION")
        val output = capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.renmero.mobile.android.provider.product", output.authority)
        // Save and restore happen while the capture is pending, so the sheet has to keep the
        // target file across them.
        tester.emulateSavedInstanceStateRestore()
        // RESULT_OK with no data intent: the image is known only by the Uri handed out before the
        // launch.
        shadowOf(composeRule.activity).receiveResult(capture.intent, Activity.RESULT_OK, null)
        composeRule.waitForIdle()
        assertTrue(dismissed)
        assertEquals(output, captured!!.uri)
        assertEquals(directory, (captured!!.type as WriteProductReviewImage.ImageType.Camera).file.parentFile)
    }
}
