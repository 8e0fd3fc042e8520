/*
 * Turns the raw placement responses into one AdvertisingBanners value. mapAdverts walks the groups
 * in order. For each item it decodes the fields JSON with Gson into a responsive or a product DTO,
 * chosen by the item type, and hands it to the matching mapper. Each banner in a group gets that
 * group's placement string. The result's randomize flag is true if any group sets it.
 */
package com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renmero.mobile.android.core.common.domain.model.advertisement.Banner
import com.renmero.mobile.android.core.common.domain.model.advertisement.BannerPlacement
import com.renmero.mobile.android.core.common.domain.model.advertisement.ResponsiveBanner
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.ProductBannerDtoV3
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.AdvertResponseDto
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.AdvertTypeDto
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.FormatTypeDto
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.dto.ResponsiveBannerDto
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import dagger.Reusable
import javax.inject.Inject

@Reusable
internal class AdvertsDtoMapper @Inject constructor(
    private val gson: Gson,
    private val productsAdBannerDtoMapper: ProductsAdBannerDtoMapper,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val responsiveAdBannerDtoMapper: ResponsiveAdBannerDtoMapper,
) {
    fun mapAdverts(advertsResponse: List<AdvertResponseDto>): AdvertisingBanners {
        // This is set inside the map lambda. A null or false flag on a later group never resets
        // it, so one true group is enough.
        var randomizeInitialHorizontalAdvert = false

        // Example: group A (flag null, 2 items) and group B (flag true, 1 item) give three
        // banners, A's two first and then B's, and the flag is true.
        val adverts = advertsResponse.map {
            if (it.randomizeInitialHorizontalAdvert == true) {
                randomizeInitialHorizontalAdvert = true
            }
            val placement = it.placement
            it.items.map { advert ->
                when (advert.type) {
                    // The when is used as an expression with no else, so it must cover every
                    // AdvertTypeDto value; a new type needs a branch here.
                    AdvertTypeDto.RESPONSIVE_ADVERT ->
                        mapResponsiveBanner(advert.fields, placement, advert.format)

                    AdvertTypeDto.STATIC_ADVERT ->
                        mapProductBanner(advert.fields, placement, advert.format, advert.position)
                }
            }
        }.flatten()

        return AdvertisingBanners(randomizeInitialHorizontalAdvert, adverts)
    }

    /**
     * Matching ignores case, so "hero" becomes HERO. A null or unknown name yields null.
     */
    private fun toBannerPlacement(placement: String?): BannerPlacement? = when (placement?.uppercase()) {
        "ABOVE_GRID" -> BannerPlacement.ABOVE_GRID
        "BELOW_GRID" -> BannerPlacement.BELOW_GRID
        "WITHIN_GRID" -> BannerPlacement.WITHIN_GRID
        "HERO" -> BannerPlacement.HERO
        else -> null
    }

    private fun mapResponsiveBanner(
        fields: JsonObject,
        placement: String?,
        format: FormatTypeDto?,
    ): ResponsiveBanner {
        // The JsonObject is written back to text and parsed again. Any Gson parse error propagates
        // out of mapAdverts.
        val dto = gson.fromJson(fields.toString(), ResponsiveBannerDto::class.java)
        return responsiveAdBannerDtoMapper.map(
            responsiveBanner = dto,
            placement = toBannerPlacement(placement),
            format = format?.name,
        )
    }

    private fun mapProductBanner(
        fields: JsonObject,
        placement: String?,
        format: FormatTypeDto?,
        position: Int?,
    ): Banner {
        // The placement is passed on as the raw string here; the product mapper converts it
        // itself.
        val dto = gson.fromJson(fields.toString(), ProductBannerDtoV3::class.java)
        return productsAdBannerDtoMapper.mapProductBanner(
            productAdBanner = dto,
            placement = placement,
            format = format?.name,
            position = position,
        )
    }
}
