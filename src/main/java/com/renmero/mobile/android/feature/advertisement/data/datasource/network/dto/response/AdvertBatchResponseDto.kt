/*
 * Carries one decoded advert batch: placement groups plus in-grid modules, read through
 * kotlinx.serialization.
 */
package com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response

import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.adverts.AdvertResponseDto
import com.renmero.mobile.android.feature.advertisement.data.datasource.network.dto.response.ingridmodule.InGridModuleDto
import kotlinx.serialization.Serializable

/**
 * Neither list has a default, so decoding fails when either key is missing.
 */
@Serializable
data class AdvertBatchResponseDto(
    val adverts: List<AdvertResponseDto>,
    val modules: List<InGridModuleDto>,
)
