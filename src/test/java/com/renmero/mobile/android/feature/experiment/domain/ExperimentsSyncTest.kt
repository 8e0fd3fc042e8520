/*
 * Runs a real ExperimentRepository over an in-memory Room database with a fake ExperimentsApi. It
 * syncs through SyncExperimentsUseCase and then reads back through ExperimentsFlowUseCase, so the
 * test covers the path from network to database to observers. Both use cases share one flag check
 * that turns on only OPTIMIZLY_INTEGRATION. Unconfined dispatchers keep every step inline.
 */
package com.renmero.mobile.android.feature.experiment.domain

import android.app.Application
import androidx.room.Room
import com.renmero.mobile.android.core.experiment.Experiment
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentDatabase
import com.renmero.mobile.android.feature.experiment.data.local.ExperimentLocalRepository
import com.renmero.mobile.android.feature.experiment.data.mapper.ExperimentMapper
import com.renmero.mobile.android.feature.experiment.data.network.ExperimentsApi
import com.renmero.mobile.android.feature.experiment.data.repository.ExperimentRepository
import com.renmero.mobile.android.lib.contentexperience.domain.usecase.ContentTitleProvider
import com.renmero.mobile.android.lib.experiment.domain.model.ExperimentWithVariables
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment as Decided

/**
 * Experiments: a sync stores what the server decided for the user, and observing an experiment gives its decided
 * variant and variables; one the server left disabled or never decided falls back to its default variant.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExperimentsSyncTest {

    /**
     * Enum the test experiment parses variant names into.
     */
    private enum class Variant { A, B }

    /**
     * parse uses valueOf, so a variant name that is not A or B throws. The default variant is A.
     */
    private class TestExperiment(private val key: String) : Experiment {
        override fun getKey() = key
        override fun parse(variant: String) = Variant.valueOf(variant)
        override fun getVariant() = Variant.A
    }

    @Test
    fun aSyncedExperimentGivesItsDecidedVariant() = runBlocking {
        // Main-thread queries are allowed because runBlocking runs the whole test on the test
        // thread.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ExperimentDatabase::class.java)
            .allowMainThreadQueries().build()
        // Gets the distinct id of each fetch, so the test can check a single call for the right
        // user.
        val sentIds = mutableListOf<String>()
        val api = object : ExperimentsApi {
            override suspend fun fetchExperiments(distinctId: String, properties: Map<String, Any?>): Result<out List<Decided>, Throwable> {
                sentIds += distinctId
                // "banner" is enabled with variant B and a title variable; "promo" is disabled
                // even though it names B.
                return Result.Success(listOf(Decided("banner", true, "B", mapOf("title" to "hi")), Decided("promo", false, "B", emptyMap())))
            }
        }
        // All three dispatchers are Unconfined, so repository work finishes before the next
        // statement runs.
        val dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined)
        val repository = ExperimentRepository(ExperimentLocalRepository(db.getExperimentDao(), ExperimentMapper()), api, dispatchers)
        // single() throws if a call passes anything other than exactly one flag.
        val flags = IsFeatureEnabledUseCase { it.single() == FeatureFlag.OPTIMIZLY_INTEGRATION }

        // The distinct id comes from the ContentTitleProvider; no user properties are sent.
        SyncExperimentsUseCase(repository, ContentTitleProvider { "user-1" }, flags).fetchExperiments(emptyMap<String, Any>())
        val observe = ExperimentsFlowUseCase(repository, flags)

        assertEquals(listOf("user-1"), sentIds)
        // An enabled, decided experiment gives its parsed variant and its variables.
        assertEquals(ExperimentWithVariables(Variant.B, mapOf("title" to "hi")), observe.observe(TestExperiment("banner")).first())
        // A disabled experiment falls back to the default A with no variables, even though the
        // server named B.
        assertEquals(ExperimentWithVariables(Variant.A, emptyMap()), observe.observe(TestExperiment("promo")).first())
        // A key the server never decided also gives the default.
        assertEquals(ExperimentWithVariables(Variant.A, emptyMap()), observe.observe(TestExperiment("other")).first())
        // Closed here because the database is built inside the test.
        db.close()
    }
}
