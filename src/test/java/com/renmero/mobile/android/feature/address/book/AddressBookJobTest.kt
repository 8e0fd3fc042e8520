package com.renmero.mobile.android.feature.address.book

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.AddressViewIds
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsFragment
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.settings.ui.account.openAccountSettingsEntry
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The address book as the account settings' "address book" entry opens it (More, account settings, address book): the
 * saved address of the stand-in is listed; its add button opens the default flow (UK_POSTCODE), the postcode search,
 * whose pick opens the add screen, whose save adds it to the stand-in's book; the added address opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class AddressBookJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)


    @Test
    fun theSavedAddressIsListedAndAPostcodeSearchsPickIsAddedAndOpensItsDetails() {
        val main = app.openAddressBook()
        val search = app.tapAdd(main)
        search.findViewById<EditText>(AddressViewIds.EDIT_TEXT)!!.setText("AB1 4XY")
        app.await("the search's result") { search.window.decorView.withText("12 Station Road, Sampletown, AB1 4XY") }.click()
        val add = app.handBack(main, search)
        main.tap(app.await("the save button") { drawnNode { it.text() == add.getString(R.string.add_address_save_address) } })
        app.handBack(main, add, follows = false)
        main.tap(app.await("the added address listed") { main.showing("12 Station Road") })
        app.await("the address details") { main.screen() as? AddressDetailsFragment }
        assertEquals("12 Station Road", app.server.state.addresses.last().line1)
    }

    private fun View.withText(text: String): View? = when (this) {
        is TextView -> takeIf { this.text.toString() == text }
        is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).withText(text) }
        else -> null
    }

    private fun View.click() {
        var view: View = this
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }
}

/** The address book as the account settings' entry opens it (that entry on: the stand-in's address_book flag), its saved address shown. */
fun StartedApp.openAddressBook(): MainActivity {
    server.state.features += "address_book"
    val main = openAccountSettingsEntry(this, ResourceIds.settings_address_book)
    await("the address book") { main.screen() as? AddressListFragment }
    await("the saved address") { main.showing("1 Sample Street") }
    return main
}

/** Taps the address book's add button and follows the add flow it opens. */
fun StartedApp.tapAdd(main: Activity): Activity {
    main.tap(drawnNode { it.text() == main.getString(ResourceIds.addAddressButtonLabel) })
    return next()
}

/** Hands [done]'s result back to [caller], which started it for one, as the system does; then follows what that starts. */
fun StartedApp.handBack(caller: Activity, done: Activity, follows: Boolean = true): Activity {
    await("${done.javaClass.simpleName} to finish") { done.isFinishing.takeIf { it } }
    shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
    return if (follows) next() else caller
}

/** Opens the activity the flow started last (the splash screen's second start of the main screen, when it comes, passed over). */
fun StartedApp.next(): Activity = open(await("an activity to be started") {
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className != MainActivity::class.java.name }
})

/**
 * Names the address "Home" on the map flows' confirmation (its name field labelled [nameLabel]) and adds it: the stand-in
 * registers it under that name, the flow hands it back and the address book lists it ([line1]).
 */
fun StartedApp.addNamed(main: Activity, flow: Activity, nameLabel: String, line1: String) {
    type(await("the confirmation") { nameLabel.takeIf { l -> drawnNode { it.text() == l } != null } }, "Home")
    main.tap(drawnNodes().first { n -> n.text() == flow.getString(R.string.title_address) && generateSequence(n) { it.parent }.any { SemanticsActions.OnClick in it.config } })
    handBack(main, flow, follows = false)
    await("the added address listed") { main.showing(line1) }
    assertEquals("Home", server.state.addressNotes[server.state.addresses.last().id]?.nickname)
}

/** Types [text] into the field tagged or labelled [field]. */
fun StartedApp.type(field: String, text: String) {
    fun SemanticsNode.editable(): SemanticsNode? =
        takeIf { SemanticsActions.SetText in it.config } ?: children.firstNotNullOfOrNull { it.editable() }
    fun find() = drawnNode { it.tag() == field || it.text() == field }?.let { n -> generateSequence(n) { it.parent }.take(6).firstNotNullOfOrNull { it.editable() } }
    await("the field $field") { find() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    await("the text typed") { drawnNode { it.config.getOrNull(SemanticsProperties.EditableText)?.text == text } }
}

fun Activity.showing(part: String): SemanticsNode? {
    window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    return nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { part in it.text } == true }.firstOrNull()
}
