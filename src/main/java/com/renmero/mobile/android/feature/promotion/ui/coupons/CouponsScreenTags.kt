package com.renmero.mobile.android.feature.promotion.ui.coupons

/**
 * Public singleton that declares no members.
 */
object CouponsScreenTags
