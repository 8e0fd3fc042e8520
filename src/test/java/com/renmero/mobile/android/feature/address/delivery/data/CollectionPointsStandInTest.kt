/*
 * Starts a LocalServer, builds DeliveryApi from standInRetrofit against it, and asks the real
 * DeliveryDestinationRepository for collection locations near a point. The mappers turn the
 * server's answer into locations whose distances must all use the localized kilometre unit and
 * come back nearest first. The server is stopped in finally, so a failed assertion does not leave
 * it running.
 */
package com.renmero.mobile.android.feature.address.delivery.data

import android.app.Application
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryApi
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryDestinationRepository
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.AddressDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SlotDtoMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.SupportedPropositionMapper
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stores to collect from near a point, from the stand-in server over the app's Retrofit: nearest first, each with its distance. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CollectionPointsStandInTest {

    @Test
    fun storesNearAPointCarryTheirDistanceInKilometres() {
        val server = LocalServer().start()
        try {
            val resources = RuntimeEnvironment.getApplication().resources
            // The repository gets the same mapper classes the app uses, so the distance values and
            // units come from the real mapping.
            val repository = DeliveryDestinationRepository(standInRetrofit(server).create(DeliveryApi::class.java),
                SupportedPropositionMapper(resources), SlotDtoMapper(null), AddressDtoMapper())

            // 51.50, -0.12 is the point the search is centred on; runBlocking waits for the
            // suspending call.
            val stores = runBlocking { repository.getDeliveryLocations(DeliveryMethod.CUSTOMER_COLLECTION, 51.50, -0.12) }

            // Every store must carry a distance; a null one fails here with NullPointerException.
            val distances = stores.map { it.distance!! }
            // distinct collapses the units to one entry, so a store measured in any other unit
            // fails the check.
            assertEquals(listOf(resources.getString(ResourceIds.distanceUnitKm)), distances.map { it.unit }.distinct())
            // Only the first two stores are compared, so at least two must come back, and their
            // order is the one the repository returned.
            assertTrue(distances[0].value < distances[1].value)
        } finally {
            server.stop()
        }
    }
}
