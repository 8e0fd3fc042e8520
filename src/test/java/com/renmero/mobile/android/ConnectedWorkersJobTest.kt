package com.renmero.mobile.android

import android.database.sqlite.SQLiteDatabase
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.renmero.mobile.android.testing.NetworkUp
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowSystemClock

/**
 * The top tabs' update that the app schedules at its start for a connected network runs once its delay has passed and
 * the system has told of a validated network, and stores the stand-in's tabs. A class of its own, as WorkManager's
 * instance outlives a test method.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], instrumentedPackages = ["androidx.work"])
class ConnectedWorkersJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theTopTabsAreStoredOnceTheNetworkIsUp() {
        val main = app.start()
        val network = NetworkUp(main)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))

        val work = app.await("the top tabs' update to run") {
            network.tell()
            WorkManager.getInstance(main).getWorkInfosForUniqueWork("UpdateTopTabsWorker").get().single().takeIf { it.state.isFinished }
        }
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
        val stored = SQLiteDatabase.openDatabase(main.getDatabasePath("TopTabsDatabase").path, null, 0).use { db ->
            db.rawQuery("SELECT target_uri FROM top_tabs", null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        assertEquals(app.server.state.tabs.map { it.targetUri }.sorted(), stored.sorted())
    }
}
