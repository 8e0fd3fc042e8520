/*
 * Implements HomeDataSource by passing network calls straight to HomeNetworkDataSource and
 * building shortcut modules from the app config. Banners come from the logged-out home page and
 * sections from the logged-in one, while features map to featured products. Network failures reach
 * the caller as Result values, with no retry or fallback at this layer.
 */
package com.renmero.mobile.android.feature.home.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.home.data.datasource.network.HomeNetworkDataSource
import com.renmero.mobile.android.feature.home.data.datasource.network.dto.ComponentisedAreaDto
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.lib.home.data.HomeDataSource
import com.renmero.mobile.android.lib.home.data.network.dto.HomeFeaturedProductsDto
import com.renmero.mobile.android.lib.home.domain.model.HomeModule

class HomeRepository(
    private val networkDataSource: HomeNetworkDataSource,
    private val appConfig: ConfigModel,
) : HomeDataSource {

    override suspend fun fetchHomeBanners(): Result<ComponentisedAreaDto, Throwable> {
        return networkDataSource.fetchLoggedOutHomePage()
    }

    override suspend fun fetchHomeSections(): Result<ComponentisedAreaDto, Throwable> {
        return networkDataSource.fetchLoggedInHomePage()
    }

    // Shortcuts are configured as "id=name" pairs separated by ';'
    override suspend fun fetchHomeShortcuts(): List<HomeModule> {
        // A blank config string gives an empty list, and blank entries or entries without '=' are
        // dropped; for example "a=A;;b" yields only HomeModule("a", "A").
        return appConfig.homeShortcuts
            .takeIf { it.isNotBlank() }
            ?.split(";")
            ?.filter { it.isNotBlank() && it.contains("=") }
            ?.map {
                // Destructuring takes just the first two parts, so "a=b=c" gives id "a" and name
                // "b", while "a=" gives id "a" and an empty name.
                val (id, name) = it.split("=")
                HomeModule(id, name)
            }
            .orEmpty()
    }

    override suspend fun fetchHomeFeatures(): Result<HomeFeaturedProductsDto, Throwable> {
        return networkDataSource.fetchFeaturedProducts()
    }
}
