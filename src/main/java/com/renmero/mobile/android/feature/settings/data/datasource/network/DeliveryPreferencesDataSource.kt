/*
 * Wraps the delivery-preferences API and converts between network DTOs and domain models through
 * SettingsDomainMapper. Fetching maps a successful response into a list of domain preferences and
 * passes API failures through unchanged. Updating maps the domain model into the request body and
 * returns the API result as it is.
 */
package com.renmero.mobile.android.feature.settings.data.datasource.network

import javax.inject.Inject
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.settings.data.datasource.network.mapper.SettingsDomainMapper
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreference
import com.renmero.mobile.android.feature.settings.domain.model.DeliveryPreferences
import java.util.concurrent.CancellationException

internal class DeliveryPreferencesDataSource @Inject constructor(
    private val api: DeliveryPreferencesApi,
    private val mapper: SettingsDomainMapper,
) {

    suspend fun fetchDeliveryPreferences(): Result<List<DeliveryPreference>, Throwable> {
        val result = api.fetchDeliveryPreferences()
        // A Failure is returned as the same object, which fits the declared type because both
        // sides use Throwable as the error type.
        return when (result) {
            is Result.Success -> {
                // a mapping error is returned as a failed result instead of being thrown
                try {
                    success(mapper.mapToDomainModels(result.data))
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine still cancels instead of being
                    // reported as a failed result; this catch must stay above the Throwable catch
                    // to take effect.
                    throw e
                } catch (e: Throwable) {
                    failure(e)
                }
            }
            is Result.Failure -> result
        }
    }

    suspend fun updateDeliveryPreferences(deliveryPreferences: DeliveryPreferences): Result<Unit, Throwable> {
        // The mapping runs outside any try, so an exception from mapToNetworkModel reaches the
        // caller rather than becoming a failure.
        return api.updateDeliveryPreferences(mapper.mapToNetworkModel(deliveryPreferences))
    }
}
