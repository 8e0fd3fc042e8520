package com.renmero.mobile.android.core.ui.filechooser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebView
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivity
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityArgs
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityBindingsKt
import com.renmero.mobile.android.core.ui.webbrowser.WebBrowserActivityEntryPoint
import com.renmero.mobile.android.testing.HiltStandInApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A page in the web browser asks for a photo: the chooser offers the camera, which writes into the file chooser's
 * own file provider, and the photo taken comes back to the page as that provider's address.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = HiltStandInApp::class)
class FileChooserControllerTest {

    @Test
    fun aPhotoTakenWithTheCameraIsHandedToThePage() {
        val app = RuntimeEnvironment.getApplication() as HiltStandInApp
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val camera = ResolveInfo().apply {
            isDefault = true
            activityInfo = ActivityInfo().apply {
                packageName = "camera.app"
                name = "camera.app.Capture"
                applicationInfo = ApplicationInfo().apply { packageName = "camera.app" }
            }
        }
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        app.injectors = listOf(WebBrowserActivityEntryPoint::class.java)
        app.inject = {
            WebBrowserActivityBindingsKt.injectFileChooserController(it as WebBrowserActivity, FileChooserController(app))
            WebBrowserActivityBindingsKt.injectCookieAction(it, CookieAction {})
        }
        val args = WebBrowserActivityArgs("https://shop.example/returns", clearCookies = false, addressAdded = false)
        val activity = Robolectric.buildActivity(WebBrowserActivity::class.java, Intent(app, WebBrowserActivity::class.java).putExtras(args.toBundle())).setup().get()
        val webView = findWebView(activity.findViewById(android.R.id.content))!!
        val handedToPage = mutableListOf<List<Uri>?>()
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle() = "Photo of the item"
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { handedToPage += it?.toList() }, params)

        val chooser = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        @Suppress("DEPRECATION")
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals("${app.packageName}.filechooser.fileprovider", photo.authority)

        // The camera app answers without data: the photo is where it was told to write it.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null)

        assertEquals(listOf(listOf(photo)), handedToPage)
    }

    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
