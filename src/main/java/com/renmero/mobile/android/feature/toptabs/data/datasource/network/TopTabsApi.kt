/*
 * Retrofit endpoint that fetches the tab DTO list from v1/tabs, wrapped in a Result with a
 * Throwable failure side.
 */
package com.renmero.mobile.android.feature.toptabs.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.toptabs.data.dto.TabDto
import retrofit2.http.GET

internal interface TopTabsApi {
    @GET("v1/tabs")
    suspend fun getTabs(): Result<List<TabDto>, Throwable>
}
