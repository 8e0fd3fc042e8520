package com.renmero.mobile.android.core.util

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount

/** A loyalty amount counts as available when it holds any units. */
fun LoyaltyAmount.isAvailable(): Boolean = units > 0
