package com.renmero.mobile.android.feature.storeselector.domain.usecase

import com.renmero.mobile.android.core.util.serviceloader.ServiceInitializer as CoreServiceInitializer
import com.renmero.mobile.android.feature.storeselector.domain.RegionIdRepository
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ServiceInitializer
import com.renmero.mobile.android.feature.storeselector.domain.usecase.regionid.RegionIdUseCase
import com.renmero.mobile.android.lib.storeselector.domain.exception.StoreSelectorException
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectStoreUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SelectStoreUseCaseImplTest {

    private val selected = mutableListOf<String>()
    private var loads = 0

    private fun useCase(currentStoreId: String?, regionValid: Boolean = true): SelectStoreUseCase =
        SelectStoreUseCaseImpl(
            { currentStoreId },
            { selected += it },
            RegionIdUseCase(object : RegionIdRepository {
                override suspend fun fetchRegionId(regionId: String): Any = regionValid
            }),
            ServiceInitializer(setOf(object : CoreServiceInitializer {
                override suspend fun initialize() {
                    loads++
                }
            })),
        )

    private fun failureOf(block: suspend () -> Unit): Throwable? =
        try {
            runBlocking { block() }
            null
        } catch (e: StoreSelectorException) {
            e
        }

    @Test
    fun `a first store or a confirmed switch is saved and services load`() = runBlocking {
        assertEquals("10", useCase(currentStoreId = null).execute("10", false))
        assertEquals("20", useCase(currentStoreId = "10").execute("20", true))
        assertEquals(listOf("10", "20"), selected)
        assertEquals(2, loads)
    }

    @Test
    fun `an unconfirmed switch, the current store or a rejected region id fail without saving`() {
        val unconfirmed = failureOf { useCase(currentStoreId = "10").execute("20", false) }
        assertTrue(unconfirmed is StoreSelectorException.StoreNotFoundError)
        val same = failureOf { useCase(currentStoreId = "10").execute("10", true) }
        assertTrue(same is StoreSelectorException.StoreUnavailableError)
        val rejected = failureOf { useCase(currentStoreId = null, regionValid = false).execute("30", true) }
        assertEquals(StoreSelectorException.StoreIdVerificationError("30"), rejected)
        assertTrue(selected.isEmpty())
        assertEquals(0, loads)
    }
}
