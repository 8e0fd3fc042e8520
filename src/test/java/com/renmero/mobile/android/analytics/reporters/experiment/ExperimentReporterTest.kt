/*
 * Wires a real ExperimentLoggerImpl, repository and reporter service under ExperimentReporter and
 * replaces only the network data source and the two preference stores, so tracked calls can be
 * read back from a list. All three scopes share Dispatchers.Unconfined. Any coroutine the logger
 * launches in them therefore starts on the calling thread until its first suspension, which lets
 * assertions right after reportEvent see the tracked call.
 */
package com.renmero.mobile.android.analytics.reporters.experiment

import com.renmero.mobile.android.core.common.datamodel.preference.ContentExperiencePreferenceStore
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.data.ExperimentRepository
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSource
import com.renmero.mobile.android.event.ExperimentLoggerImpl
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import com.renmero.mobile.android.service.analytics.Event
import com.renmero.mobile.android.service.analytics.events.LoginClickEvent
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReporterServiceImpl
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The experiment reporter hands events to the experiment logger, which tracks an event only for the audience it
 * names (the login click: logged-out users), under the stored tracking id (empty when none).
 */
class ExperimentReporterTest {

    /**
     * Each trackExperiment call appends its event name and tracking id in call order; every
     * reporter built within one test writes into this one list.
     */
    private val tracked = mutableListOf<Pair<String, String>>()

    /**
     * getExperiment throws, so a test would fail if reporting an event made the logger fetch an
     * experiment; only trackExperiment is expected.
     */
    private val network = object : ExperimentNetworkDataSource {
        override suspend fun getExperiment(experimentKey: ExperimentKey, trackingId: String, attributes: List<Experiment.Attribute>) =
            throw UnsupportedOperationException()

        override suspend fun trackExperiment(eventName: String, trackingId: String, attributes: List<Experiment.Attribute>?) {
            tracked.add(eventName to trackingId)
        }
    }

    /**
     * Builds a fresh reporter per call. The stub lambdas answer getTrackingId and isLoggedIn with
     * the given values and answer every other call with null.
     */
    private fun reporter(loggedIn: Boolean, trackingId: String?): ExperimentReporter {
        val scope = CoroutineScope(Dispatchers.Unconfined)
        val ids = stub<ContentExperiencePreferenceStore> { if (it == "getTrackingId") trackingId else null }
        val prefs = stub<EncryptedPreferenceStore> { if (it == "isLoggedIn") loggedIn else null }
        return ExperimentReporter(
            ExperimentLoggerImpl(ExperimentRepository(network, ids), ExperimentReporterServiceImpl(), AppCoroutinesScope(scope, scope, scope), prefs),
        )
    }

    @Test
    fun loginClickIsTrackedForLoggedOutUsersOnly() {
        reporter(loggedIn = true, trackingId = "t-1").reportEvent(LoginClickEvent())
        assertEquals(emptyList<Pair<String, String>>(), tracked)

        reporter(loggedIn = false, trackingId = "t-1").reportEvent(LoginClickEvent())
        // A null stored tracking id reaches the network as an empty string, as the second expected
        // pair shows.
        reporter(loggedIn = false, trackingId = null).reportEvent(LoginClickEvent())
        assertEquals(listOf("on_login_click" to "t-1", "on_login_click" to ""), tracked)
    }

    @Test
    fun eventsWithoutAnExperimentFormAreNotTracked() {
        // A bare anonymous Event is tracked by no experiment, so nothing is sent even for a
        // logged-out user who has an id.
        reporter(loggedIn = false, trackingId = "t-1").reportEvent(object : Event() {})

        assertEquals(emptyList<Pair<String, String>>(), tracked)
    }
}
