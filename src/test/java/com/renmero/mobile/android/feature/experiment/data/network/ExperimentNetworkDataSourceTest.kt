/*
 * Checks that ExperimentNetworkDataSource sends the mapper's request body to ExperimentApi and
 * turns the keyed response into Experiment values. A failed request must come back as the very
 * same object. FakeApi keeps the last body it was sent and returns a canned result, so one fake
 * serves both the request check and the response check.
 */
package com.renmero.mobile.android.feature.experiment.data.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.experiment.data.mapper.ExperimentMapper
import com.renmero.mobile.android.feature.experiment.data.network.dto.AllExperimentsRequestBodyDto
import com.renmero.mobile.android.feature.experiment.data.network.dto.ExperimentDto
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ExperimentNetworkDataSourceTest {

    /**
     * Returns response on every call, whatever the request.
     */
    private class FakeApi(val response: Result<out Map<String, ExperimentDto>, Throwable>) : ExperimentApi {
        /**
         * Null until decideAll is called; then it holds the last request body.
         */
        var sent: AllExperimentsRequestBodyDto? = null
        override suspend fun decideAll(decideRequest: AllExperimentsRequestBodyDto): Result<out Map<String, ExperimentDto>, Throwable> {
            sent = decideRequest
            return response
        }
    }

    @Test
    fun eachDecidedExperimentIsKeyedByItsMapKeyAndAMissingEnabledFlagMeansDisabled() = runBlocking {
        // "banner" has every field set; "search" has a null enabled flag, no variables and a null
        // variant.
        val api = FakeApi(
            Result.Success(
                mapOf(
                    "banner" to ExperimentDto(true, JsonObject(mapOf("size" to JsonPrimitive(3))), "B"),
                    "search" to ExperimentDto(null, JsonObject(emptyMap()), null),
                ),
            ),
        )

        val result = ExperimentNetworkDataSource(api, ExperimentMapper()).fetchExperiments("user-1", mapOf("region" to "north"))

        // Each map key becomes the experiment key, in the response's order. A null enabled flag
        // maps to false, and the JSON number 3 comes back as the plain value 3.
        assertEquals(
            Result.Success(
                listOf(
                    Experiment("banner", true, "B", mapOf("size" to 3)),
                    Experiment("search", false, null, emptyMap()),
                ),
            ),
            result,
        )
        // The body sent must equal the one the mapper builds for the same user id and properties.
        assertEquals(ExperimentMapper().toNetworkDto("user-1", mapOf("region" to "north")), api.sent)
    }

    @Test
    fun aFailedRequestIsReturnedUnchanged() = runBlocking {
        val failure = Result.Failure(IllegalStateException("offline"))

        val result = ExperimentNetworkDataSource(FakeApi(failure), ExperimentMapper()).fetchExperiments("user-1", emptyMap())

        // assertSame checks that the failure is the same instance, not merely an equal one.
        assertSame(failure, result)
    }
}
