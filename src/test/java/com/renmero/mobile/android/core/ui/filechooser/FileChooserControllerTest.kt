package com.renmero.mobile.android.core.ui.filechooser

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.webkit.WebChromeClient.FileChooserParams
import androidx.activity.result.ActivityResult
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The web view's file chooser: with the camera allowed, the chooser offers a capture into a file shared through the
 * file chooser's FileProvider, and a camera result without data hands back that file's URI.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileChooserControllerTest {

    private val context = RuntimeEnvironment.getApplication()

    private val imageParams = object : FileChooserParams() {
        override fun getMode() = MODE_OPEN
        override fun getAcceptTypes() = arrayOf("image/*")
        override fun isCaptureEnabled() = false
        override fun getTitle(): CharSequence? = null
        override fun getFilenameHint(): String? = null
        override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
    }

    @Test
    fun cameraCaptureGoesThroughTheFileProviderAndComesBackAsTheResult() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val camera = ResolveInfo().apply {
            isDefault = true
            activityInfo = ActivityInfo().apply {
                packageName = "camera.app"
                name = "camera.app.Capture"
                applicationInfo = ApplicationInfo().apply { packageName = "camera.app" }
            }
        }
        shadowOf(context.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        val controller = FileChooserController(context)

        val chooser = controller.createChooserIntent(imageParams)

        @Suppress("DEPRECATION")
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        @Suppress("DEPRECATION")
        val output = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("com.renmero.mobile.android.filechooser.fileprovider", output.authority)

        var chosen: Array<Uri>? = null
        controller.showFileChooser({ chosen = it }, imageParams)
        controller.onActivityResult(ActivityResult(Activity.RESULT_OK, null))
        assertEquals("com.renmero.mobile.android.filechooser.fileprovider", chosen!!.single().authority)
    }
}
