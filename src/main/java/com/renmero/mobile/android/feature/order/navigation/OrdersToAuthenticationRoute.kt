/*
 * Stateless singleton marker naming the orders-to-authentication destination.
 */
package com.renmero.mobile.android.feature.order.navigation

import com.renmero.mobile.android.core.common.navigation.Navigator

object OrdersToAuthenticationRoute : Navigator.Destination
