/*
 * Fetches order details for one string argument, suspending through the Continuation it is given.
 */
package com.renmero.mobile.android.feature.orderdetails.data;

import kotlin.coroutines.Continuation;

public interface OrderDetailsRepository {
    Object fetchOrderDetails(String str, Continuation continuation);
}
