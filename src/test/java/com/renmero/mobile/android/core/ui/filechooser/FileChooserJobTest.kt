/*
 * Starts the app, opens the in-app browser through WebBrowserNavigator, and calls the web view's
 * chrome client onShowFileChooser directly. The call uses hand-built params and a callback that
 * records what the page receives. Before that, the test grants the camera permission and registers
 * a camera activity for ACTION_IMAGE_CAPTURE, so there is a capture intent to offer. It then reads
 * the chooser intent that the browser started for result, takes the capture intent's output Uri,
 * and answers with RESULT_OK and no data.
 */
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
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.feature.common.navigation.WebBrowserNavigator
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A page in the in-app browser (opened by the app's link navigator on the started app) asks for a photo: the chooser
 * offers the camera, which writes into the file chooser's own file provider, and the photo taken comes back to the
 * page as that provider's address.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class FileChooserJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aPhotoTakenWithTheCameraIsHandedToThePage() {
        val main = app.start()
        // Granted up front, so the camera path does not depend on a CAMERA permission request.
        shadowOf(main.application).grantPermissions(Manifest.permission.CAMERA)
        val camera = ResolveInfo().apply {
            isDefault = true
            activityInfo = ActivityInfo().apply {
                packageName = "camera.app"
                name = "camera.app.Capture"
                applicationInfo = ApplicationInfo().apply { packageName = "camera.app" }
            }
        }
        // Makes ACTION_IMAGE_CAPTURE resolve to the fake camera above in the shadow package
        // manager.
        shadowOf(main.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera)
        WebBrowserNavigator().openLink(main, app.server.baseUrl + "returns", false)
        // follow returns the activity that the navigator started, which here is the browser.
        val browser = app.follow()
        val webView = findWebView(browser.window.decorView)!!
        // Each callback call adds one entry, and a null result would be recorded as a null
        // element.
        val handedToPage = mutableListOf<List<Uri>?>()
        val params = object : FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            // Capture is left disabled, yet the camera is still expected among the chooser's
            // initial intents.
            override fun isCaptureEnabled() = false
            override fun getTitle() = "Photo of the item"
            override fun getFilenameHint(): String? = null
            override fun createIntent() = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
        }

        shadowOf(webView).webChromeClient.onShowFileChooser(webView, { handedToPage += it?.toList() }, params)

        val chooser = shadowOf(browser).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val capture = chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.single() as Intent
        @Suppress("DEPRECATION")
        val photo = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // The output Uri must belong to the file chooser's provider under the app's package name.
        assertEquals("${main.packageName}.filechooser.fileprovider", photo.authority)

        // The camera app answers without data: the photo is where it was told to write it.
        shadowOf(browser).receiveResult(chooser, Activity.RESULT_OK, null)

        // Expects exactly one delivery, holding just the EXTRA_OUTPUT Uri, even though the result
        // Intent was null.
        assertEquals(listOf(listOf(photo)), handedToPage)
    }

    /**
     * Searches the view tree depth-first and returns the first WebView found, or null. The
     * caller's !! turns a missing web view into a test failure.
     */
    private fun findWebView(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findWebView(view.getChildAt(it)) }
        else -> null
    }
}
