/*
 * Converts icon DTOs of two kinds, the local ProductIconDto and the generated IconDto, into domain
 * ProductIcon values, and keeps only certification and legal icons. The list methods send each
 * element through the matching single-item method and drop the nulls. The variants that take a
 * nullable list return an empty list for null. IconDto has two single-item paths: one parses its
 * type with IconDto.Type.fromValue, and the other compares the raw string with each constant's
 * value.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.IconTypeDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.ProductIconDto
import com.renmero.mobile.android.core.common.domain.model.ProductIcon
import com.renmero.mobile.android.generated.dto.IconDto
import dagger.Reusable

@Reusable
class ProductIconDtoMapper {

    fun toProductIcons(dtos: List<IconDto>): List<ProductIcon> = dtos.mapNotNull(::toProductIconFromIconDto)

    fun toProductIconFromProductIconDto(dto: ProductIconDto): ProductIcon? {
        // An icon without a type is dropped from the list results.
        val typeDto = dto.type ?: return null
        // The when has no else, so it must cover every IconTypeDto constant; adding a constant
        // stops compilation until a branch is added.
        val type = when (typeDto) {
            IconTypeDto.CERTIFICATION -> ProductIcon.IconType.CERTIFICATION
            IconTypeDto.LEGAL -> ProductIcon.IconType.LEGAL
        }

        return ProductIcon(code = dto.code, description = dto.description, type = type)
    }

    fun toProductIconFromIconDto(dto: IconDto): ProductIcon? {
        // Any parse result other than CERTIFICATION or LEGAL drops the icon.
        val type = when (IconDto.Type.fromValue(dto.type)) {
            IconDto.Type.CERTIFICATION -> ProductIcon.IconType.CERTIFICATION
            IconDto.Type.LEGAL -> ProductIcon.IconType.LEGAL
            else -> return null
        }

        return ProductIcon(code = dto.code, description = dto.description, type = type)
    }

    fun toProductIconsOrEmpty(dtosFromTransport: List<IconDto>?): List<ProductIcon> =
        dtosFromTransport?.mapNotNull(::toProductIconFromIconDtoType) ?: emptyList()

    fun toProductIconFromIconDtoType(dto: IconDto): ProductIcon? {
        // The raw type string is compared with each constant's value, so unknown strings yield
        // null without a parse step.
        val type = when (dto.type) {
            IconDto.Type.CERTIFICATION.value -> ProductIcon.IconType.CERTIFICATION
            IconDto.Type.LEGAL.value -> ProductIcon.IconType.LEGAL
            else -> return null
        }

        return ProductIcon(code = dto.code, description = dto.description, type = type)
    }

    fun toProductIconsFromProductIconDtos(dtos: List<ProductIconDto>?): List<ProductIcon> =
        dtos?.mapNotNull(::toProductIconFromProductIconDto) ?: emptyList()
}
