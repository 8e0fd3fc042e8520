package com.renmero.mobile.android.feature.storeselector

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.common.ui.activity.UriInterceptorActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The store change as a link brings it, with the stand-in's store selector flag on: the deep link entry takes a link's store
 * (the region the stand-in confirms) when none is chosen yet and opens the link without its store segments; a link to
 * another store asks first, and once confirmed the app's requests go to that store.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class StoreSelectorJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aLinkToAnotherStoreChangesTheStoreOnceConfirmed() {
        app.server.state.features += "store_selector"
        val main = app.start()
        val res = main.resources
        fun openLink(store: String) = app.open(Intent(Intent.ACTION_VIEW, Uri.parse(
            "${res.getString(ResourceIds.primaryScheme)}://${res.getString(ResourceIds.primaryHost)}/shop/$store/${res.getString(ResourceIds.bookSlot)}?date=2026-12-24",
        )).setClass(main, UriInterceptorActivity::class.java))

        openLink("1")
        assertTrue(app.follow() === main)
        assertEquals("1", app.server.state.region?.retailerRegionId)

        val entry = openLink("2")
        val confirm = app.await("the store change's confirmation") { ShadowDialog.getLatestDialog() as? AlertDialog }
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The link opens (what the first one's main screen started meanwhile is passed over).
        val opened = app.await("the link opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.hasExtra("argBookSlotDate") } }
        assertEquals("2026-12-24", opened.getStringExtra("argBookSlotDate"))
        assertTrue(entry.isFinishing)
        assertEquals("2", app.server.state.region?.retailerRegionId)
        app.await("a request for the new store") { app.server.received.lastOrNull()?.takeIf { it.headers["retailerregionid"] == "2" } }
    }
}
