package com.renmero.mobile.android.feature.address.search.ui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.book.addNamed
import com.renmero.mobile.android.feature.address.book.openAddressBook
import com.renmero.mobile.android.feature.address.book.showing
import com.renmero.mobile.android.feature.address.book.tapAdd
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import timber.log.Timber

/**
 * The address book's add button with the stand-in's config naming UK_POSTCODE_MAP_BACKUP: the postcode's addresses come
 * from the stand-in; the chosen one opens the map confirmation, whose named address is registered, handed back and listed.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddAddressUkBackupJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aPostcodesAddressIsNamedRegisteredAndListed() {
        app.server.state.config["AddressLookupFlowMain"] = "UK_POSTCODE_MAP_BACKUP"
        val metrics = java.util.concurrent.CopyOnWriteArrayList<String>()
        val tree = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { metrics += message }
        }
        Timber.plant(tree)
        val main = app.openAddressBook()
        val flow = app.tapAdd(main)
        app.await("the postcode field") { flow.showing(""); flow.nodes { SemanticsActions.SetText in it.config }.firstOrNull() }.config[SemanticsActions.SetText].action!!(AnnotatedString("AB1 4XY"))
        flow.tap(app.await("the postcode's addresses") { flow.showing("12 Station Road, Sampletown, AB1 4XY") })
        app.addNamed(main, flow, flow.getString(ResourceIds.addressNameLabel), "12 Station Road")
        Timber.uproot(tree)
        // The address list was shown and an address picked; the map button was never tapped.
        assertFalse(metrics.any { it.startsWith("address metric trackManualEntry") })
    }
}
