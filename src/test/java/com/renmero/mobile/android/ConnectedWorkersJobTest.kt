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
 * The updates that the app schedules at its start for a connected network run once their delays have passed and the
 * system has told of a validated network: the top tabs' stores the stand-in's tabs, and with the search_redirect feature
 * on (the stand-in's feature flags, which the start syncs before it schedules) the search redirects' stores the
 * stand-in's redirects. A class of its own, as WorkManager's instance outlives a test method.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], instrumentedPackages = ["androidx.work"])
class ConnectedWorkersJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theTopTabsAndSearchRedirectsAreStoredOnceTheNetworkIsUp() {
        app.server.state.features += "search_redirect"
        val main = app.start()
        val network = NetworkUp(main)
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))

        val works = app.await("the top tabs' and search redirects' updates to run") {
            network.tell()
            listOf("UpdateTopTabsWorker", "SyncSearchRedirectsWorker")
                .map { WorkManager.getInstance(main).getWorkInfosForUniqueWork(it).get().single() }.takeIf { w -> w.all { it.state.isFinished } }
        }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED, WorkInfo.State.SUCCEEDED), works.map { it.state })
        fun stored(database: String, query: String) = SQLiteDatabase.openDatabase(main.getDatabasePath(database).path, null, 0).use { db ->
            db.rawQuery(query, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
        }
        assertEquals(app.server.state.tabs.map { it.targetUri }.sorted(), stored("TopTabsDatabase", "SELECT target_uri FROM top_tabs").sorted())
        assertEquals(
            app.server.state.searchRedirects.map { (term, path) -> "$term $path" },
            stored("search_database", "SELECT searchTerm || ' ' || targetPath FROM search_redirects"),
        )
    }
}
