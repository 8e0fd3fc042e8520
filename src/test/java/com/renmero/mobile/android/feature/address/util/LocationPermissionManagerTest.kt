/*
 * Checks that LocationPermissionManager shows a dialog instead of requesting the permission when
 * the location permission has been refused with no rationale. It drives the manager with a real
 * Robolectric activity that has GPS enabled, real preferences, a proxy requester that records each
 * permission prompt and a launcher that does nothing. The test calls startLocationUpdates and then
 * requestLocationPermission, and expects no recorded prompt and a dialog on screen.
 */
package com.renmero.mobile.android.feature.address.util

import android.app.Application
import android.content.Context
import android.location.LocationManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityOptionsCompat
import com.renmero.mobile.android.core.util.time.SystemTimeProvider
import com.renmero.mobile.android.feature.preferences.AppPreferencesProvider
import com.renmero.mobile.android.lib.common.permission.PermissionRequester
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.lang.reflect.Proxy

/** After a refusal with no rationale, asking for the location again opens the app settings dialog. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationPermissionManagerTest {

    @Test
    fun `a permanently denied location permission sends the user to the app settings`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
            .apply { get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar) }
            .setup().get()
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Enabling GPS on the shadow makes isProviderEnabled(GPS_PROVIDER) return true for the
        // manager under test.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val prefs = AppPreferencesProvider.provide(activity, SystemTimeProvider(activity))
        val prompts = mutableListOf<String>()
        // Every PermissionRequester call lands in this handler. Only launchPermissionRequest is
        // recorded, by its second argument. Methods that return a primitive boolean get false,
        // because a null could not be unboxed; all other methods get null.
        val requester = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(PermissionRequester::class.java)) { _, m, args ->
            if (m.name == "launchPermissionRequest") prompts += args[1] as String
            if (m.returnType == Boolean::class.javaPrimitiveType) false else null
        } as PermissionRequester
        // launch is a no-op, so no system permission request runs during the test.
        val launcher = object : ActivityResultLauncher<String>() {
            override val contract = ActivityResultContracts.RequestPermission()
            override fun launch(input: String, options: ActivityOptionsCompat?) = Unit
            override fun unregister() = Unit
        }
        val manager = LocationPermissionManager(locationManager, requester, prefs)

        // The two calls run in this order: start updates with false, then request the permission
        // through the idle launcher.
        manager.startLocationUpdates(activity, false)
        manager.requestLocationPermission(activity, launcher)

        // An empty list means the requester was never asked to launch a prompt.
        assertEquals(emptyList<String>(), prompts)
        assertTrue(ShadowDialog.getLatestDialog()?.isShowing == true)
    }
}
