package com.renmero.mobile.android.core.common.data.datasource.network.dto

/** The name the promotion page DTO gives its missedPromotions items; the same shape as [PromotionDto]. */
typealias MissedPromotionDto = PromotionDto
