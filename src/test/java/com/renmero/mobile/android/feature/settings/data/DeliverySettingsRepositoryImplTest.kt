/*
 * Runs DeliverySettingsRepositoryImpl over the real DeliveryPreferencesDataSource and
 * SettingsDomainMapper, with a fake API that serves one preference and records update requests.
 * Reads are checked by looking one preference up by its key among the fetched ones. Writes are
 * checked by the exact update request that reaches the API.
 */
package com.renmero.mobile.android.feature.settings.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesApi
import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesDataSource
import com.renmero.mobile.android.feature.settings.data.datasource.network.mapper.SettingsDomainMapper
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.DeliveryPreferenceDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.DeliveryPreferencesDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdateDeliveryPreferenceDto
import com.renmero.mobile.android.feature.settings.data.datasource.network.model.UpdateDeliveryPreferencesDto
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Delivery preferences: reading one setting by key, and writing one. */
class DeliverySettingsRepositoryImplTest {

    /**
     * The fetch returns a single preference keyed "raw-produce" with the value "true". Each update
     * appends its request to updates and succeeds.
     */
    private class FakeApi : DeliveryPreferencesApi {
        val updates = mutableListOf<UpdateDeliveryPreferencesDto>()
        override suspend fun fetchDeliveryPreferences(): Result<DeliveryPreferencesDto, Throwable> =
            Result.Success(DeliveryPreferencesDto(listOf(DeliveryPreferenceDto("Bag raw products", "Separate bags", "raw-produce", "true"))))
        override suspend fun updateDeliveryPreferences(updatePreferencesDto: UpdateDeliveryPreferencesDto): Result<Unit, Throwable> {
            updates += updatePreferencesDto
            return Result.Success(Unit)
        }
    }

    /**
     * Kept as a field so the write test can read back the requests the repository sent.
     */
    private val api = FakeApi()
    private val repository = DeliverySettingsRepositoryImpl(DeliveryPreferencesDataSource(api, SettingsDomainMapper()))

    @Test
    fun `a setting is found by its key, and an unknown key fails`() = runBlocking {
        // The DTO's third argument is the key matched here. The assertions below show its fourth
        // argument becomes value and its first becomes text.
        val found = repository.getSetting("raw-produce") as Result.Success
        assertEquals("true", found.data.value)
        assertEquals("Bag raw products", found.data.text)
        // A key absent from the fetched list yields a Failure holding IllegalArgumentException,
        // not a thrown exception.
        assertTrue((repository.getSetting("other") as Result.Failure).error is IllegalArgumentException)
    }

    @Test
    fun `putting a setting sends only that key`() = runBlocking {
        repository.putSetting("raw-produce", "false")
        // Exactly one request holding one entry, so only the key being written is sent.
        assertEquals(listOf(UpdateDeliveryPreferencesDto(listOf(UpdateDeliveryPreferenceDto("raw-produce", "false")))), api.updates)
    }
}
