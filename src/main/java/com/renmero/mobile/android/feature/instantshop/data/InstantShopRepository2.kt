/*
 * Loads instant-shop items by calling the active-cart network source inside the default
 * dispatcher's context and returns whatever list it produces.
 */
package com.renmero.mobile.android.feature.instantshop.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.instantshop.data.datasource.network.ActiveCartDataSource
import com.renmero.mobile.android.lib.instantshop.domain.model.InstantShopItem
import java.util.UUID
import kotlinx.coroutines.withContext

internal class InstantShopRepository2(
    private val networkDataSource: ActiveCartDataSource,
    private val dispatchers: AppCoroutinesDispatchers,
) : InstantShopRepository {

    /**
     * The source id is passed through unchanged, and any exception from the data source reaches
     * the caller.
     */
    override suspend fun getInstantShop(analyticsSourceId: UUID): List<InstantShopItem> = withContext(dispatchers.default) {
        networkDataSource.loadActiveCart(analyticsSourceId = analyticsSourceId)
    }
}
