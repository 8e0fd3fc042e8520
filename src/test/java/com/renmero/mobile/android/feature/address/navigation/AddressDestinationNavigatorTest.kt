/*
 * Builds a bare ComponentActivity and registers a launcher on it. Asks AddressDestinationNavigator
 * to launch the location picker, then reads from Robolectric's shadow the intent that was started
 * for a result, checking its target class and its source extra.
 */
package com.renmero.mobile.android.feature.address.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AutocompleteSearchNavigator
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The delivery destination's location picker: it opens the address search over click-and-collect locations, for a result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressDestinationNavigatorTest {

    @Test
    fun theLocationPickerSearchesCollectionLocations() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The callback is empty because no result is ever delivered; the test checks only the
        // start.
        val launcher = activity.activityResultRegistry.register("picker", ActivityResultContracts.StartActivityForResult()) {}

        AddressDestinationNavigator(AutocompleteSearchNavigator()).launchLocationPicker(activity, launcher)

        // If nothing was started for a result, the shadow returns null and this line throws.
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(AutocompleteSearchActivity::class.java.name, started.component?.className)
        // This is the same key the search view model test seeds its SavedStateHandle with.
        assertEquals(AddressSource.CLICK_AND_COLLECT, started.getSerializableExtra("_repository_type"))
    }
}
