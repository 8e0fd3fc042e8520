/*
 * Converts advert batch responses into AdvertisingBanners by walking every item of every response
 * and choosing a builder from the item's type and format. Each builder decodes the item's raw JSON
 * fields into a format-specific DTO with the injected Json instance. It then hands that DTO, with
 * placement, format name and position, to one of the three injected mappers. Items that no branch
 * handles become null and are dropped before the combined list goes through
 * AdvertisementListFilters.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.ProductBannerDtoV3
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertFormat
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertResponseDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertType
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.CollectionCardBannerDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.RecipeBannerDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.banners.ShoppableBannerDto
import com.renmero.mobile.android.lib.advertisement.domain.model.AdPlacement
import com.renmero.mobile.android.lib.advertisement.domain.model.Advertisement
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementListFilters
import javax.inject.Inject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.decodeFromJsonElement

/**
 * Parameter names do not match their types: BannerAdvertMapper builds static adverts,
 * BannerResponseMapper builds card formats and ShoppableBannerMapper builds shoppable ones.
 */
class AdvertResponseMapper @Inject constructor(
    private val json: Json,
    private val staticAdvertMapper: BannerAdvertMapper,
    private val bannerAdvertMapper: BannerResponseMapper,
    private val collectionAdvertMapper: ShoppableBannerMapper,
) {

    /**
     * Output keeps input order: all kept items of the first response, then those of the second,
     * and so on, before filterOutRightDoubleTiles is applied to the whole list.
     */
    fun mapAdverts(adverts: List<AdvertResponseDto>): AdvertisingBanners {
        val banners = adverts
            .map { advert ->
                return@map advert
                    .items
                    .mapNotNull { item ->
                        val type = AdvertType.fromValue(item.type)
                        // The format may be null, and each builder decides per format what to do,
                        // so no check is made here.
                        val format = AdvertFormat.fromValue(item.format)

                        // Any type other than STATIC_ADVERT or RECIPE_ADVERT yields null, and
                        // mapNotNull drops the item.
                        val createdAdvert = when (type) {
                            AdvertType.STATIC_ADVERT -> createAdvert(item.fields, advert.placement, format, item.aligned, item.position)
                            AdvertType.RECIPE_ADVERT -> createCardAdvert(item.fields, advert.placement, format, item.position)
                            else -> null
                        }

                        return@mapNotNull createdAdvert
                    }
            }
            .flatten()
            .let(AdvertisementListFilters::filterOutRightDoubleTiles)

        // The flag is true if at least one response has it set to true, and a null flag counts as
        // false. This mapper never fills inGridModules.
        return AdvertisingBanners(
            randomizeInitialHorizontalAdvert = adverts.any { it.randomizeInitialHorizontalAdvert == true },
            banners = banners,
            inGridModules = emptyList(),
        )
    }

    /**
     * Returns null for any format other than COLLECTION_CARD and RECIPE_CARD. Decoding errors are
     * not caught, so they propagate out of mapAdverts.
     */
    fun createCardAdvert(
        elementFields: JsonElement,
        placement: String?,
        format: AdvertFormat?,
        position: Int?,
    ) = when (format) {
        // Inside these branches format is non-null, so format.name needs no safe call.
        AdvertFormat.COLLECTION_CARD -> {
            json
                .decodeFromJsonElement<CollectionCardBannerDto>(elementFields)
                .let { collectionBanner ->
                    bannerAdvertMapper.mapBanner(
                        collectionBanner,
                        AdPlacement.fromValue(placement),
                        format.name,
                        position,
                    )
                }
        }

        // Recipe cards go to mapTile on the same mapper, not to mapBanner.
        AdvertFormat.RECIPE_CARD -> {
            json
                .decodeFromJsonElement<RecipeBannerDto>(elementFields)
                .let { recipeBanner ->
                    bannerAdvertMapper.mapTile(
                        recipeBanner,
                        AdPlacement.fromValue(placement),
                        format.name,
                        position,
                    )
                }
        }
        else -> null
    }

    /**
     * Only SHOPPABLE goes to the shoppable builder, which takes no alignment. Every other format,
     * null included, is decoded as a static ProductBannerDtoV3 banner.
     */
    fun createAdvert(
        fields: JsonElement,
        placement: String?,
        format: AdvertFormat?,
        aligned: String?,
        position: Int?,
    ): Advertisement? {
        return when (format) {
            AdvertFormat.SHOPPABLE -> createShoppableAdvert(
                fields = fields,
                placement = placement,
                format = format,
                position = position,
            )

            else -> createStaticAdvert(
                fields = fields,
                placement = placement,
                format = format,
                aligned = aligned,
                position = position,
            )
        }
    }

    /**
     * Unlike the other builders, this one passes the raw placement string without
     * AdPlacement.fromValue, and a null format becomes a null format name.
     */
    fun createStaticAdvert(
        fields: JsonElement,
        placement: String?,
        format: AdvertFormat?,
        aligned: String?,
        position: Int?,
    ): Advertisement? {
        return json
            .decodeFromJsonElement<ProductBannerDtoV3>(fields)
            .let { advertBanner ->
                staticAdvertMapper.mapBanner(
                    advertBanner,
                    placement,
                    format?.name,
                    aligned,
                    position,
                )
            }
    }

    /**
     * A missing position falls back to DEFAULT_INDEX, so a shoppable advert without a position is
     * mapped at position 0.
     */
    fun createShoppableAdvert(
        fields: JsonElement,
        placement: String?,
        format: AdvertFormat?,
        position: Int?,
    ): Advertisement? {
        return json
            .decodeFromJsonElement<ShoppableBannerDto>(fields)
            .let { collectionAdvertBanner ->
                collectionAdvertMapper.mapShoppableBanner(
                    collectionAdvertBanner,
                    AdPlacement.fromValue(placement),
                    format?.name,
                    position ?: DEFAULT_INDEX,
                )
            }
    }

    private companion object {

        const val DEFAULT_INDEX = 0
    }
}
