/*
 * Drives both ways of getting a permission through a fake permission API and a fake result
 * launcher. When the fake reports the permission held, the granted action runs at once and nothing
 * is asked. When it reports it missing, the request goes out and the action does not run. The
 * fakes only record what they receive, so the tests read the request path from their lists.
 */
package com.renmero.mobile.android.core.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PermissionHandlerTest {

    /**
     * Answers every permission the same way, as set by the constructor, and records each request
     * as its permission list and request code.
     */
    private class FakeApi(private val granted: Boolean) : PermissionHandler.PermissionsApi {
        val requests = mutableListOf<Pair<List<String>, Int>>()

        override fun checkSelfPermission(context: Context, permission: String): Int =
            if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED

        override fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) {
            requests += permissions.toList() to requestCode
        }
    }

    /**
     * Records launched permissions instead of showing a dialog; the contract is there because the
     * base class requires one.
     */
    private class FakeLauncher : ActivityResultLauncher<String>() {
        val launched = mutableListOf<String>()
        override val contract: ActivityResultContract<String, *> = ActivityResultContracts.RequestPermission()
        override fun launch(input: String, options: ActivityOptionsCompat?) {
            launched += input
        }
        override fun unregister() = Unit
    }

    /**
     * get() hands back the activity without driving it through its lifecycle.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).get()

    @Test
    fun aHeldPermissionRunsTheGrantedActionsWithoutAsking() {
        val api = FakeApi(granted = true)
        val handler = PermissionHandler(api)
        val launcher = FakeLauncher()
        var granted = 0

        // launchPermissionRequest goes through the launcher; requestPermission goes through the
        // API with request code 7.
        handler.launchPermissionRequest(activity, "p", launcher) { granted++ }
        handler.requestPermission(activity, "p", 7) { granted++ }

        assertEquals(2, granted)
        assertTrue(launcher.launched.isEmpty())
        assertTrue(api.requests.isEmpty())
        // IsPermissionGranted agrees with the fake's answer for p.
        assertTrue(IsPermissionGranted(activity, handler)("p"))
    }

    @Test
    fun aMissingPermissionIsAskedForAndTheGrantedActionsDoNotRun() {
        val api = FakeApi(granted = false)
        val handler = PermissionHandler(api)
        val launcher = FakeLauncher()
        var granted = 0

        handler.launchPermissionRequest(activity, "p", launcher) { granted++ }
        handler.requestPermission(activity, "q", 7) { granted++ }

        assertEquals(0, granted)
        // Each path receives only its own permission: p through the launcher, and q with code 7
        // through the API.
        assertEquals(listOf("p"), launcher.launched)
        assertEquals(listOf(listOf("q") to 7), api.requests)
        assertFalse(IsPermissionGranted(activity, handler)("p"))
    }
}
