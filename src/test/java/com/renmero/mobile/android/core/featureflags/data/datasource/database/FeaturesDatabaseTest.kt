/*
 * Checks the two DAOs of FeaturesDatabase on an in-memory instance. replaceAll swaps the whole
 * server table for the new list, and user flags are overwritten by id and can be cleared.
 */
package com.renmero.mobile.android.core.featureflags.data.datasource.database

import android.app.Application
import androidx.room.Room
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeaturesDatabaseTest {

    /**
     * An in-memory database starts each test instance with empty tables. Main-thread queries let
     * runBlocking call the DAOs directly.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FeaturesDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun aNewServerSnapshotReplacesTheOldOne() = runBlocking {
        val dao = db.featureServerDao()
        dao.replaceAll(listOf(FeatureServer("a", true), FeatureServer("b", false)))
        // "a" is missing from the second list, so it is expected to be gone rather than kept from
        // the first snapshot.
        dao.replaceAll(listOf(FeatureServer("b", true)))
        assertEquals(listOf(FeatureServer("b", true)), dao.getAll())
    }

    @Test
    fun userFlagsAreSavedOverAndCleared() = runBlocking {
        val dao = db.featureUserDao()
        dao.saveFeatureFlags(FeatureUser("a", true))
        // A second save with id "a" leaves a single row that holds the later value.
        dao.saveFeatureFlags(FeatureUser("a", false))
        assertEquals(listOf(FeatureUser("a", false)), dao.loadFeatures())
        dao.clearFeatures()
        assertEquals(emptyList<FeatureUser>(), dao.loadFeatures())
    }
}
