package com.renmero.mobile.android.feature.address.search.data

import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.lib.address.data.AreaRepository
import com.renmero.mobile.android.lib.address.data.dto.AreaDto
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle
import javax.inject.Inject

/**
 * The area of an area id, fetched from the areas endpoint when the Single is subscribed; a failed
 * request ends the Single with its error.
 */
class AreaRepositoryImpl @Inject constructor(
    private val areaApi: AreaApi,
) : AreaRepository {

    override fun getArea(areaId: String): Single<AreaDto> = rxSingle { areaApi.getArea(areaId) }
}
