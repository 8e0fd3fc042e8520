package com.renmero.mobile.android.lib.selfservicerefunds.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

/**
 * Navigation route for the Self Service Refund feature
 */
object SelfServiceRefundRoute : Navigator.Destination
