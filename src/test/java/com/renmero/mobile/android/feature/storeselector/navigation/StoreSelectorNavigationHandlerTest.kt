/*
 * Exercises the store selector navigation handler under Robolectric and reads back the intents it
 * starts, through shadows of either the activity or the application. Each test builds
 * StoreSelectorParams, calls navigate, and then compares one triple that holds the target class,
 * the change-store extra and the new-task flag. A single assertion therefore checks all three.
 */
package com.renmero.mobile.android.feature.storeselector.navigation

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store selector route: settings' top flow goes through its result launcher; other callers open it directly, as a new task outside an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StoreSelectorNavigationHandlerTest {

    /**
     * The application context. When the params carry no activity, the handler starts from this
     * context, so the started intent shows up in this context's shadow.
     */
    private val app = RuntimeEnvironment.getApplication()
    private val handler = StoreSelectorNavigationHandler(DefaultStoreSelectorNavigator(), app)

    /**
     * Reduces an intent to three values: its target class name, EXTRA_COME_FROM_CHANGE_STORE
     * (false when absent), and whether FLAG_ACTIVITY_NEW_TASK is set. For example,
     * Triple(StoreSelectorActivity name, true, false) means a change-store intent started for a
     * result, without a new task.
     */
    private fun Intent.flags() = Triple(
        component?.className,
        getBooleanExtra("EXTRA_COME_FROM_CHANGE_STORE", false),
        flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0,
    )

    @Test
    fun aLauncherGetsTheChangeStoreIntent() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Registering on the activity's result registry gives a launcher directly. The empty
        // callback ignores results, because only the outgoing intent is checked.
        val launcher = activity.activityResultRegistry.register("store", ActivityResultContracts.StartActivityForResult()) {}

        handler.navigate(StoreSelectorParams(launcher = launcher, activity = activity))

        // A launch through the launcher is recorded as a for-result start on the activity's
        // shadow, which is why it is read with nextStartedActivityForResult.
        assertEquals(Triple(StoreSelectorActivity::class.java.name, true, false), shadowOf(activity).nextStartedActivityForResult.intent.flags())
    }

    @Test
    fun withoutALauncherTheSelectorOpensAsANewTaskOnlyOutsideAnActivity() {
        handler.navigate(StoreSelectorParams())
        assertEquals(Triple(StoreSelectorActivity::class.java.name, false, true), shadowOf(app).nextStartedActivity.flags())

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        handler.navigate(StoreSelectorParams(activity = activity))
        assertEquals(Triple(StoreSelectorActivity::class.java.name, false, false), shadowOf(activity).nextStartedActivity.flags())
        // The application's queue is empty at this point, so the activity-based start went only
        // through the activity. The first call's intent was already taken off the queue by the
        // read above.
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
