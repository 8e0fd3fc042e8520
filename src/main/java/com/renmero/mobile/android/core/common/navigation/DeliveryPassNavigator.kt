package com.renmero.mobile.android.core.common.navigation

import android.content.Context

/** Opens the delivery pass settings screen. */
interface DeliveryPassNavigator {

    fun openDeliveryPassSettings(context: Context)
}
