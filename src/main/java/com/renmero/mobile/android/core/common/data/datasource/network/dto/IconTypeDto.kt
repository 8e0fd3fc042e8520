package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/** The kind of a product icon; ProductIconDtoMapper maps each constant onto ProductIcon.IconType. */
@Serializable
enum class IconTypeDto {
    CERTIFICATION,
    LEGAL,
}
