/*
 * Runs the use case over the real repository, network data source and mapper, replacing only the
 * REST client and the preference store. The fake client records the request it receives and
 * returns a fixed result.
 */
package com.renmero.mobile.android.domain

import com.renmero.mobile.android.core.common.datamodel.preference.ContentExperiencePreferenceStore
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.data.ExperimentRepository
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSourceImpl
import com.renmero.mobile.android.data.network.ExperimentRestClient
import com.renmero.mobile.android.data.network.dto.ExperimentDto
import com.renmero.mobile.android.data.network.dto.ExperimentRequestDto
import com.renmero.mobile.android.data.network.dto.ExperimentTrackDto
import com.renmero.mobile.android.data.network.mapper.ExperimentDtoMapper
import com.renmero.mobile.android.lib.experiment.ExperimentKey
import com.renmero.mobile.android.lib.experiment.domain.model.Experiment
import com.renmero.mobile.android.testing.stub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An experiment is decided by the server for the stored tracking id and the region attribute alone; a missing
 * flag or variation counts as off / empty, and a failed request gives the experiment disabled on no variation.
 */
class GetExperimentUseCaseImplTest {

    /**
     * trackExperiment does nothing, so only the decide call is observed.
     */
    private class FakeClient(val answer: Result<ExperimentDto, Throwable>) : ExperimentRestClient {
        var sent: ExperimentRequestDto? = null
        override suspend fun decideExperiment(decideRequest: ExperimentRequestDto): Result<ExperimentDto, Throwable> {
            sent = decideRequest
            return answer
        }
        override suspend fun trackExperiment(experimentTrackDto: ExperimentTrackDto) = Unit
    }

    /**
     * The preference stub returns "t-1" for getTrackingId and null for everything else.
     */
    private fun useCase(client: FakeClient) = GetExperimentUseCaseImpl(
        ExperimentRepository(
            ExperimentNetworkDataSourceImpl(client, ExperimentDtoMapper()),
            stub<ContentExperiencePreferenceStore> { if (it == "getTrackingId") "t-1" else null },
        ),
    )

    /**
     * The store attribute reaches nothing; only regionId's value ends up in the request.
     */
    private val attributes = listOf(Experiment.Attribute("store", "s-9"), Experiment.Attribute("regionId", "north"))

    @Test
    fun decidedExperiment_sendsTrackingIdAndRegion_andReadsMissingFieldsAsOff() = runBlocking {
        val client = FakeClient(Result.Success(ExperimentDto(null, null, null)))

        // The use case is called as a function with the key and the attributes.
        val experiment = useCase(client)(ExperimentKey("banner"), attributes)

        // The request holds the region "north", the key "banner" and the tracking id "t-1".
        assertEquals(ExperimentRequestDto(ExperimentRequestDto.Attributes("north"), "banner", "t-1"), client.sent)
        // An all-null DTO gives disabled, an empty string and an empty map.
        assertEquals(Experiment("banner", false, "", emptyMap()), experiment)
    }

    @Test
    fun failedRequest_givesTheExperimentDisabled() = runBlocking {
        val experiment = useCase(FakeClient(Result.Failure(IllegalStateException("offline"))))(ExperimentKey("banner"), attributes)

        // A failure differs from an all-null answer only in the third field: null here, empty
        // there.
        assertEquals(Experiment("banner", false, null, emptyMap()), experiment)
    }
}
