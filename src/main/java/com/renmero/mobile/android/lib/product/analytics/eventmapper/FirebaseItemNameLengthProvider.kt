/*
 * Supplies the maximum length that item names are cut to before they go into Firebase item
 * bundles.
 */
package com.renmero.mobile.android.lib.product.analytics.eventmapper

interface FirebaseItemNameLengthProvider {

    val maxItemNameLength: Int
}
