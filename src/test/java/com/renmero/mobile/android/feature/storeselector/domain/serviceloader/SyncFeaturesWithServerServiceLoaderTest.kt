package com.renmero.mobile.android.feature.storeselector.domain.serviceloader

import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class SyncFeaturesWithServerServiceLoaderTest {

    private fun loaderEmitting(vararg statuses: FeatureFlagsStatus, seen: MutableList<FeatureFlagsStatus>) =
        SyncFeaturesWithServerServiceLoader(object : SyncFeaturesWithServerUseCase {
            override fun invoke(): Flow<FeatureFlagsStatus> = flow {
                statuses.forEach { seen += it; emit(it) }
                // The sync flow stays open: load() must not wait for it to complete.
                awaitCancellation()
            }
        })

    @Test
    fun loadReturnsOnceTheSyncSucceedsOrFails() = runBlocking {
        val seen = mutableListOf<FeatureFlagsStatus>()
        withTimeout(10_000) {
            loaderEmitting(FeatureFlagsStatus.Loading, FeatureFlagsStatus.Success, FeatureFlagsStatus.Idle, seen = seen).load()
        }
        assertEquals(listOf(FeatureFlagsStatus.Loading, FeatureFlagsStatus.Success), seen)

        seen.clear()
        val error = FeatureFlagsStatus.Error("offline")
        withTimeout(10_000) {
            loaderEmitting(FeatureFlagsStatus.Idle, error, FeatureFlagsStatus.Success, seen = seen).load()
        }
        assertEquals(listOf(FeatureFlagsStatus.Idle, error), seen)
    }
}
