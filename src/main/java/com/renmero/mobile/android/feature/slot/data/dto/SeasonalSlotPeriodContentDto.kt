/*
 * Serializable display content for a seasonal slot period: a title, two button titles, optional
 * banner alt text and icon image, and a list of banner images.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

/**
 * bannerImages has no default, so its key must be present in the input, though the list may be
 * empty.
 */
@Serializable
internal data class SeasonalSlotPeriodContentDto(val title: String,
                                        val defaultButtonTitle: String,
                                        val alternativeButtonTitle: String,
                                        val bannerAltText: String?,
                                        val iconImage: SeasonalSlotPeriodContentImageDto?,
                                        val bannerImages: List<SeasonalSlotPeriodContentImageDto>)
