/*
 * Maps promotion DTOs of two kinds to the domain ItemPromotion. The generated ItemPromotionDto
 * carries plain strings, and the local ProductPromotionDto carries typed enums and ready-made
 * references. Promotion type and presentation mode together decide the PromotionType: MUTE_STYLE
 * selects the muted variant. The string paths differ on unknown promotion types. toItemPromotion
 * falls back to an offer type through PromotionTypeDtoMapper, while toItemPromotionOrNull returns
 * null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PresentationModeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductPromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionTypeDto
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.PresentationMode
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.reference.PromotionReference
import com.renmero.mobile.android.core.common.reference.RetailerPromotionReference
import com.renmero.mobile.android.generated.dto.ItemPromotionDto
import dagger.Reusable

@Reusable
class ProductPromotionDtoMapper {

    /**
     * Wraps the raw id strings in reference types and never fails on an unknown type or mode
     * string, because both helper objects fall back to defaults.
     */
    fun toItemPromotion(dto: ItemPromotionDto): ItemPromotion =
        ItemPromotion(
            id = PromotionReference(dto.id),
            name = dto.name,
            type = PromotionTypeDtoMapper.toPromotionTypeFromStrings(dto.promotionType, dto.presentationMode),
            presentationMode = PresentationModeDtoMapper.toPresentationMode(dto.presentationMode),
            retailerId = RetailerPromotionReference(dto.retailerId)
        )

    fun toItemPromotions(dtoList: List<ItemPromotionDto>): List<ItemPromotion> =
        dtoList.map(::toItemPromotion)

    /**
     * A null or empty list gives null, and only the first promotion is mapped; the others are
     * ignored.
     */
    fun toFirstProductPromotion(dto: List<ProductPromotionDto>?): ItemPromotion? =
        dto?.firstOrNull()?.let(::toItemPromotionFromProductDto)

    /**
     * Like toFirstProductPromotion but for the generated DTO: an empty list gives null.
     */
    fun toFirstItemPromotion(dtoList: List<ItemPromotionDto>): ItemPromotion? =
        dtoList.firstOrNull()?.let(::toItemPromotion)

    /**
     * Every PresentationModeDto constant other than MUTE_STYLE maps to DEFAULT.
     */
    fun toPresentationModeFromDto(presentationMode: PresentationModeDto): PresentationMode =
        when (presentationMode) {
            PresentationModeDto.MUTE_STYLE -> PresentationMode.MUTE_STYLE
            else -> PresentationMode.DEFAULT
        }

    /**
     * The string is parsed with fromValue first, and any result other than MUTE_STYLE counts as
     * DEFAULT.
     */
    fun toPresentationModeFromItemDto(dto: ItemPromotionDto): PresentationMode =
        when (ItemPromotionDto.PresentationMode.fromValue(dto.presentationMode)) {
            ItemPromotionDto.PresentationMode.MUTE_STYLE -> PresentationMode.MUTE_STYLE
            else -> PresentationMode.DEFAULT
        }

    /**
     * The references are used as they are, and the type is derived from the typed enums through
     * toPromotionType.
     */
    fun toItemPromotionFromProductDto(dto: ProductPromotionDto): ItemPromotion =
        ItemPromotion(
            id = dto.promotionReference,
            name = dto.title,
            type = toPromotionType(promoType = dto.promotionType, presentationMode = dto.presentationMode),
            presentationMode = toPresentationModeFromDto(dto.presentationMode),
            retailerId = dto.retailerPromotionReference
        )

    /**
     * If the promotion type string is unknown, the elvis return exits the function before
     * ItemPromotion is built, so the result is null rather than an offer fallback.
     */
    fun toItemPromotionOrNull(dto: ItemPromotionDto): ItemPromotion? =
        ItemPromotion(
            id = PromotionReference(dto.id),
            name = dto.name,
            type = toPromotionTypeFromItemDto(dto) ?: return null,
            presentationMode = toPresentationModeFromItemDto(dto),
            retailerId = RetailerPromotionReference(dto.retailerId)
        )

    /**
     * The inner whens have no else, so they must list every PromotionTypeDto constant; a new
     * constant fails compilation until both branches handle it.
     */
    fun toPromotionType(promoType: PromotionTypeDto, presentationMode: PresentationModeDto): PromotionType =
        when (presentationMode) {
            PresentationModeDto.MUTE_STYLE -> when (promoType) {
                PromotionTypeDto.LOYALTY -> PromotionType.LOYALTY_MUTE
                PromotionTypeDto.DELIVERY -> PromotionType.DELIVERY_MUTE
                PromotionTypeDto.OFFER -> PromotionType.OFFER_MUTE
                PromotionTypeDto.COUPON -> PromotionType.COUPON_MUTE
            }
            else -> when (promoType) {
                PromotionTypeDto.LOYALTY -> PromotionType.LOYALTY
                PromotionTypeDto.DELIVERY -> PromotionType.DELIVERY
                PromotionTypeDto.OFFER -> PromotionType.OFFER
                PromotionTypeDto.COUPON -> PromotionType.COUPON
            }
        }

    /**
     * The muted choice comes from toPresentationModeFromItemDto; for example mode "MUTE_STYLE"
     * with type "COUPON" gives COUPON_MUTE, with "DEFAULT" gives COUPON, and type "GIFT" gives
     * null.
     */
    fun toPromotionTypeFromItemDto(dto: ItemPromotionDto): PromotionType? =
        when (toPresentationModeFromItemDto(dto)) {
            PresentationMode.MUTE_STYLE -> {
                when (dto.promotionType) {
                    "OFFER" -> PromotionType.OFFER_MUTE
                    "LOYALTY" -> PromotionType.LOYALTY_MUTE
                    "DELIVERY" -> PromotionType.DELIVERY_MUTE
                    "COUPON" -> PromotionType.COUPON_MUTE
                    else -> null
                }
            }
            else -> {
                when (dto.promotionType) {
                    "OFFER" -> PromotionType.OFFER
                    "LOYALTY" -> PromotionType.LOYALTY
                    "DELIVERY" -> PromotionType.DELIVERY
                    "COUPON" -> PromotionType.COUPON
                    else -> null
                }
            }
        }
}
