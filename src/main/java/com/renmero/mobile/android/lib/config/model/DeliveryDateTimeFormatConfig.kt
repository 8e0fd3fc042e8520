package com.renmero.mobile.android.lib.config.model

/**
 * As a data class, equality covers all fourteen fields, so any differing format makes two configs
 * unequal.
 */
data class DeliveryDateTimeFormatConfig(
    val date: MobileDataBanner,
    val dateAccessibility: MobileDataBanner,
    val dateWithoutMonth: MobileDataBanner,
    val datePast: MobileDataBanner,
    val datePastAccessibility: MobileDataBanner,
    val datePastWithoutMonth: MobileDataBanner,
    val datePastWithoutYear: MobileDataBanner,
    val time24h: MobileDataBanner,
    val time12h: MobileDataBanner,
    val time12hAmPm: MobileDataBanner,
    val zone: MobileDataBanner,
    val zoneAccessibility: MobileDataBanner,
    val hourFormat: BannerTargetDto,
    val durationMinutesThreshold: Int
)
