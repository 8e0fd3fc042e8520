package com.renmero.mobile.android.lib.order.data

/**
 * Retrofit client of the order edit endpoints, which the basket managers and the placed-order data
 * source are given. The callers in the tree call none of its endpoints yet, so it declares none.
 */
interface OrderEditRestClient
