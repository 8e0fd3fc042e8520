/*
 * Reads and writes delivery preferences through one network data source and exposes them as a
 * key-value SettingsRepository. Reads fetch the whole list and pick one entry, and writes send a
 * one-item batch. Neither step caches, so each call reaches the data source.
 */
package com.renmero.mobile.android.feature.settings.data

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toResultFailure
import com.renmero.mobile.android.core.util.archcomponents.result.toResultSuccess
import com.renmero.mobile.android.feature.settings.data.datasource.network.DeliveryPreferencesDataSource
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreferenceUpdate
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreferences
import com.renmero.mobile.android.feature.settings.domain.repository.SettingsRepository

internal class DeliverySettingsRepositoryImpl @Inject constructor(private val dataSource: DeliveryPreferencesDataSource) :
    SettingsRepository {

    /**
     * Fetch failures pass through unchanged; on success the first entry whose key matches wins, so
     * duplicate keys resolve to the earliest, and a missing key yields an IllegalArgumentException
     * wrapped as a failure rather than thrown.
     */
    override suspend fun getSetting(key: String): Result<DeliveryPreference, Throwable> =
        when (val preferences = fetchPreferences()) {
            is Result.Failure -> preferences
            is Result.Success ->
                preferences.value
                    .firstOrNull { it.key == key }
                    ?.toResultSuccess()
                    ?: IllegalArgumentException("No such delivery preference key: $key")
                        .toResultFailure()
        }

    /**
     * The pair is sent as a batch of exactly one DeliveryPreferenceUpdate, with no read beforehand
     * to check that the key exists.
     */
    override suspend fun putSetting(key: String, value: String): Result<Unit, Throwable> =
        updatePreferences(
            DeliveryPreferences(
                items = listOf(
                    DeliveryPreferenceUpdate(
                        key = key,
                        value = value,
                    ),
                ),
            ),
        )

    suspend fun fetchPreferences(): Result<List<DeliveryPreference>, Throwable> =
        dataSource.fetchDeliveryPreferences()

    suspend fun updatePreferences(preferences: DeliveryPreferences): Result<Unit, Throwable> =
        dataSource.updateDeliveryPreferences(preferences)
}
