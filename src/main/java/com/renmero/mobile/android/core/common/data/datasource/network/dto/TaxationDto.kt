package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/** Whether a price the server sends includes tax; TaxModeMapper maps it onto Taxation. */
@Serializable
enum class TaxationDto {
    TAX_INCLUDED,
    TAX_EXCLUDED,
}
